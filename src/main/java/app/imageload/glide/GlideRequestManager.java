/*
 * Makes every request builder this Glide manager hands out a GlideRequestBuilder, and every
 * default options object it stores a GlideRequestOptions. as() is the single place builders are
 * created. In the superclass, asBitmap, asDrawable and asGif go through it, which is why their
 * casts hold. setRequestOptions converts options of any other class before storing them, and the
 * load shortcuts start from asDrawable.
 */
package app.imageload.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions is merged into a fresh GlideRequestOptions. For example, one
            // carrying override(100, 100) is stored as a GlideRequestOptions with the same size.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    public GlideRequestBuilder<android.graphics.Bitmap> asBitmap() {
        return (GlideRequestBuilder<android.graphics.Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> asDrawable() {
        return (GlideRequestBuilder<android.graphics.drawable.Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    /**
     * Starts from asDrawable() and applies the string as the model.
     */
    @Override
    public GlideRequestBuilder<android.graphics.drawable.Drawable> load(String request) {
        return asDrawable().load(request);
    }
}
