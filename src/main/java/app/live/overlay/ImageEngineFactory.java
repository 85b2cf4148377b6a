/*
 * create hands out a new GlideImageEngine on each call, and the private constructor keeps the
 * class from being instantiated. Each load method of the engine passes the URL and the target
 * ImageView to Glide.with(context); they differ only in cropping and decoding.
 */
package app.live.overlay;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine handed to the photo picker and previewer: every picture is loaded with Glide.
 */
public final class ImageEngineFactory {

    private ImageEngineFactory() {
    }

    public static ImageEngine create() {
        return new GlideImageEngine();
    }

    static final class GlideImageEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the completion callback go unused, so this loads exactly
            // like the three-argument form.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are decoded as a bitmap and center-cropped.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid thumbnails are center-cropped like folder covers, but without asBitmap.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
