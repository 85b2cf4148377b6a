/*
 * Narrows Glide's RequestOptions so its chained option methods return GlideRequestOptions, which
 * keeps chains typed without casts at call sites. Each override delegates to the superclass and
 * casts the result. This works because those methods return this object or a clone of the same
 * runtime class. GlideRequestManager.setRequestOptions builds one with new
 * GlideRequestOptions().applyOptions(...) to convert options of any other class.
 */
package app.imageload.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    public GlideRequestOptions applyOptions(BaseRequestOptions<?> other) {
        // Same effect as apply: the options set on other are merged into this object, replacing
        // the values it already holds for those options.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions override(int arg0, int arg1) {
        return (GlideRequestOptions) super.override(arg0, arg1);
    }

    @Override
    public GlideRequestOptions priority(Priority arg0) {
        return (GlideRequestOptions) super.priority(arg0);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> arg0, Y arg1) {
        return (GlideRequestOptions) super.set(arg0, arg1);
    }

    @Override
    public GlideRequestOptions signature(Key arg0) {
        return (GlideRequestOptions) super.signature(arg0);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float arg0) {
        return (GlideRequestOptions) super.sizeMultiplier(arg0);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean arg0) {
        return (GlideRequestOptions) super.skipMemoryCache(arg0);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> arg0) {
        return (GlideRequestOptions) super.transform(arg0);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy arg0) {
        return (GlideRequestOptions) super.diskCacheStrategy(arg0);
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean arg0) {
        return (GlideRequestOptions) super.useAnimationPool(arg0);
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions placeholder(int arg0) {
        return (GlideRequestOptions) super.placeholder(arg0);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy arg0) {
        return (GlideRequestOptions) super.downsample(arg0);
    }

    @Override
    public GlideRequestOptions decode(Class<?> arg0) {
        return (GlideRequestOptions) super.decode(arg0);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // With autoClone on, each later change is made on a clone, so a locked shared instance can
        // still be chained from.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions lock() {
        // After lock, modifying methods throw instead of changing this shared instance.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the cast to GlideRequestOptions holds.
        return (GlideRequestOptions) super.clone();
    }
}
