/*
 * Shows a main image and an optional cover image, both SimpleDraweeViews from one inflated layout.
 * setImages always loads the main image, and loads the cover only when its URL is non-empty,
 * hiding the cover otherwise. setCornerRadii gives both views the same corner rounding.
 */
package com.lannenix.lannenix.newworld.view;

import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoImageView extends FrameLayout {

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_cover)
    public SimpleDraweeView sdvCover;

    public NorbeZoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView =
                LayoutInflater.from(context).inflate(R.layout.layout_beauty_deal_image_view, this);
        // Inflating with a non-null root attaches the layout and returns that root, so rootView is
        // this object and the binding fills sdvImage and sdvCover.
        ButterKnife.bind(rootView, rootView);
    }


    public void setImages(String singleUrl, String coverUrl) {
        DeepLinkUtils.loadImageWithRetry(sdvImage, singleUrl);
        if (TextUtils.isEmpty(coverUrl)) {
            sdvCover.setVisibility(GONE);
        } else {
            DeepLinkUtils.loadImageWithRetry(sdvCover, coverUrl);
            sdvCover.setVisibility(VISIBLE);
        }
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Existing rounding params on the main image are updated in place, and new ones are
        // created only when none exist. The same object then goes to both views, with corners
        // given clockwise from top-left.
        RoundingParams params = sdvImage.getHierarchy().getRoundingParams();
        if (null == params) {
            params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        } else {
            params.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        }
        sdvImage.getHierarchy().setRoundingParams(params);
        sdvCover.getHierarchy().setRoundingParams(params);
    }
}
