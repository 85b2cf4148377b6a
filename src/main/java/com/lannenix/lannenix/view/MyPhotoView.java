/*
 * PhotoView subclass that loads its image through the Fresco pipeline and shows the decoded bitmap
 * with setImageBitmap, so PhotoView's zoom handling applies to it. loadImage builds one request,
 * starts a decode fetch for it and also hands the request to a drawee controller held in a
 * DraweeHolder; when the controller reports its final image, a subscriber on the fetch takes the
 * static bitmap, sets it and keeps its reference open. The lifecycle overrides forward attach and
 * detach to the holder, and touch events go to the holder before PhotoView.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * FrescoPhotoView
 */
public class MyPhotoView extends uk.co.senab.photoview.PhotoView {
    /**
     * Created once by the constructors; its controller gets the request, and its final-image
     * callback triggers reading the separate fetch.
     */
    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    /**
     * Decode fetch of the latest loadImage call; closed when a newer call replaces it.
     */
    private DataSource<CloseableReference<CloseableImage>> pendingDataSource;

    /**
     * Keeps the bitmap this view draws from being released to the pipeline; released when the next
     * image replaces it.
     */
    private CloseableReference<CloseableImage> shownReference;

    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    private void initHolder() {
        // Guard keeps the holder from being replaced if initHolder runs again.
        if (draweeHolder == null) {
            draweeHolder = DraweeHolder.create(
                    new GenericDraweeHierarchyBuilder(getResources())
                            .build(), getContext());
        }
    }

    /**
     * 加载图片
     * @param context
     * @param imageUrl 图片地址
     * @param size 缩放图片
     * @param listener 回调
     */
    public void loadImage(Context context, String imageUrl, ResizeOptions size, OnImageLoadedListener listener) {
        final ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(size)
                .setRotationOptions(RotationOptions.autoRotate()) // 自动拉回角度
                .build();

        // This fetch runs apart from the controller's own load of the same request; its result is
        // read only after the controller's final image is set.
        final DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // The older fetch is closed so only the newest request feeds this view.
        if (pendingDataSource != null) {
            pendingDataSource.close();
        }
        pendingDataSource = dataSource;

        // Passing the holder's current controller lets the builder reuse it rather than build a
        // new one.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(draweeHolder.getController());
        AbstractDraweeController controller =
                builder
                        .setImageRequest(request)
                        .setControllerListener(
                                new BaseControllerListener<ImageInfo>() {
                                    @Override
                                    public void onFinalImageSet(final String id,
                                                                final ImageInfo imageInfo,
                                                                final Animatable anim) {
                                        super.onFinalImageSet(id, imageInfo, anim);
                                        // Callbacks run on the UI thread, immediately if already
                                        // on it, so setImageBitmap below runs there.
                                        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                                        @Override
                                        protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                                        // Intermediate results are skipped; only the finished
                                        // result is handled.
                                        if (!source.isFinished()) {
                                            return;
                                        }
                                        try {
                                            // Runs once this second fetch has its final result.
                                            final CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                                            if (imageReference != null) {
                                                try {
                                                    final CloseableImage image = imageReference.get();
                                                    if (image != null
                                                            && image instanceof CloseableStaticBitmap) {
                                                        final CloseableStaticBitmap closeableStaticBitmap
                                                                = (CloseableStaticBitmap) image;
                                                        // 获取图片
                                                        Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                                                        if (bitmap != null && !bitmap.isRecycled()) {
                                                            // The listener is notified before the bitmap is set
                                                            // on the view.
                                                            if (listener != null) {
                                                                listener.onImageLoaded();
                                                            }
                                                            // bitmap get!
                                                            MyPhotoView.this.setImageBitmap(bitmap);
                                                            MyPhotoView.this.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                            // The earlier shown reference is released only now,
                                                            // once its bitmap is no longer the one drawn.
                                                            CloseableReference.closeSafely(shownReference);
                                                            // The view takes over this reference; the finally
                                                            // block below sees it as shownReference and leaves
                                                            // it open.
                                                            shownReference = imageReference;
                                                        }
                                                    }
                                                } finally {
                                                    // Closed unless the view now draws its bitmap,
                                                    // e.g. for non-static images and recycled bitmaps.
                                                    if (imageReference != shownReference) {
                                                        CloseableReference.closeSafely(imageReference);
                                                    }
                                                }
                                            }
                                        } finally {
                                            // getResult gave this code its own reference, so
                                            // closing the fetch here does not free the bitmap kept
                                            // in shownReference.
                                            dataSource.close();
                                        }
                                        }

                                        @Override
                                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                                        }
                                        }, UiThreadImmediateExecutorService.getInstance());
                                    }

                                    @Override
                                    public void onFailure(String id, Throwable throwable) {
                                        super.onFailure(id, throwable);
                                        // When the controller's load fails, the separate fetch is
                                        // closed and no subscriber is added.
                                        dataSource.close();
                                    }
                                })
                        .build();
        // Setting the controller on the holder starts its load of the request.
        draweeHolder.setController(controller);
    }

    public interface OnImageLoadedListener {
        /**
         * 图片加载成功
         */
        void onImageLoaded();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        draweeHolder.onAttach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The holder sees each event first; PhotoView's zoom and pan handling runs only when the
        // holder does not consume it.
        return draweeHolder.onTouchEvent(event) || super.onTouchEvent(event);
    }

}
