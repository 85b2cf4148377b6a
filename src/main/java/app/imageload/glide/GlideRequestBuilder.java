/*
 * Narrows Glide's RequestBuilder so every chained option call returns GlideRequestBuilder instead
 * of the base type, which lets callers keep chaining into the extra helpers defined here. Each
 * override delegates to the superclass and casts the result. The cast holds because the superclass
 * methods return the same builder or a clone of it, and a clone keeps the runtime class
 * GlideRequestBuilder. Instances come from GlideRequestManager.as, which the manager's typed
 * as-methods reach.
 */
package app.imageload.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;
import android.net.Uri;

import com.lannenix.lannenix.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * TranscodeType is the resource type delivered to the target, for example File for the downloads
 * made in SaveImageTask.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(Glide glide,
                               RequestManager requestManager,
                               Class<TranscodeType> transcodeClass,
                               Context context) {
        // GlideRequestManager.as passes its glide, itself as the manager, the requested class and
        // its context.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still a GlideRequestBuilder and
        // this cast cannot fail.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * File, Uri, String and generic models all go through the generic load, so they share one path.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(File arg0) {
        // Casting to Object selects the superclass's load(Object). A super call does not dispatch
        // back to this class's own load(Object) override.
        return (GlideRequestBuilder<TranscodeType>) super.load((Object) arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.load((Object) arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.load((Object) arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.load(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> arg0) {
        // listener replaces any listeners set so far, while addListener appends to them.
        return (GlideRequestBuilder<TranscodeType>) super.listener(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer arg0) {
        // Unlike the File, Uri and String overloads, this keeps the superclass's own Integer
        // overload instead of routing through load(Object).
        return (GlideRequestBuilder<TranscodeType>) super.load(arg0);
    }

    /**
     * Named helper for error(int); shows the given drawable resource when the load fails.
     */
    public GlideRequestBuilder<TranscodeType> setErrorResId(Integer resourceId) {
        // A null resourceId throws NullPointerException at intValue, before error is ever reached.
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId.intValue());
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(arg0);
    }

    /**
     * Uses one value for both sides: 200 gives override(200, 200).
     */
    public GlideRequestBuilder<TranscodeType> setOverrideSize(int sizePxs) {
        // Calls this class's override rather than super, so the result is already typed and needs
        // no cast here.
        return override(sizePxs, sizePxs);
    }

    public GlideRequestBuilder<TranscodeType> setDownsample(DiskCacheStrategy strategy) {
        // Sets the disk cache strategy exactly as diskCacheStrategy(strategy) does; no
        // DownsampleStrategy is involved.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean isSkipMemoryCache) {
        // Same effect as skipMemoryCache(isSkipMemoryCache). Passing true makes the load bypass
        // the memory cache.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(isSkipMemoryCache);
    }

    /**
     * Passes R.drawable.load_logo to placeholder and returns the result cast to this builder type.
     */
    public GlideRequestBuilder<TranscodeType> setLoadPlaceholder() {
        // The receiver of an instance method is never null, so this check always passes.
        Intrinsics.checkNotNullParameter(this, "options");
        // Dispatches to this class's placeholder(int) override, so the returned builder is already
        // a GlideRequestBuilder.
        GlideRequestBuilder<TranscodeType> options = placeholder(R.drawable.load_logo);
        Intrinsics.checkNotNullExpressionValue(options, "options.placeholder(R.drawable.load_logo)");
        return options;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int arg0, int arg1) {
        return (GlideRequestBuilder<TranscodeType>) super.override(arg0, arg1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(arg0);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> arg0, Y arg1) {
        return (GlideRequestBuilder<TranscodeType>) super.set(arg0, arg1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<android.graphics.Bitmap> arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> lock() {
        // Once locked, Glide rejects further option changes on this builder; clone it first to get
        // a copy that can be edited.
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }
}
