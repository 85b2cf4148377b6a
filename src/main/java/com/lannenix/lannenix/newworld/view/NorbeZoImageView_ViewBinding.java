/*
 * Resolves sdv_image and sdv_cover under the source view into the target's fields at construction.
 * It throws if either id is missing or is not a SimpleDraweeView. unbind nulls both fields, and
 * the binding holds the target only until then.
 */
package com.lannenix.lannenix.newworld.view;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

/**
 * Binds the two required SimpleDraweeView fields of NorbeZoImageView.
 */
public class NorbeZoImageView_ViewBinding implements Unbinder {
    public NorbeZoImageView target;

    public NorbeZoImageView_ViewBinding(NorbeZoImageView target, View source) {
        this.target = target;

        target.sdvImage = Utils.castView(
                Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"),
                R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.sdvCover = Utils.castView(
                Utils.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'"),
                R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NorbeZoImageView target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.sdvCover = null;
    }
}
