/*
 * A product image tile that stacks overlays on a main image: a sold-out marker, a positioned tag,
 * a cover tag, and a free-get container with its own image. The constructor reads two XML
 * settings, inflates the layout into itself, binds the children, and then applies the free-get
 * margin once that container exists. Each setter toggles an overlay's visibility and loads its
 * image. setCornerRadii gives the main image and the cover tag the same rounding so they stay
 * aligned.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.FreeGetTeam;
import com.lannenix.lannenix.rebuild.widget.StrokeTextView;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ProductSimpleDraweeView extends PercentFrameLayout {
    @BindView(R.id.pfl_root_productSdvCv)
    public PercentFrameLayout pfl_root;

    @BindView(R.id.sdv_productSdvCv)
    public SimpleDraweeView sdv;

    @BindView(R.id.iv_soldOutTag_productSdvCv)
    public ImageView iv_soldOutTag;

    @BindView(R.id.sdv_tagCover_productSdvCv)
    public SimpleDraweeView sdv_tagCover;

    @BindView(R.id.sdv_leftTag_productSdvCv)
    public SimpleDraweeView sdv_leftTag;

    @BindView(R.id.tv_freeGetTitle_productSdvCv)
    public StrokeTextView tv_freeGetTitle;

    @BindView(R.id.sdv_freeGetImg_productSdvCv)
    public SimpleDraweeView sdv_freeGetImg;

    @BindView(R.id.pll_freeGetContainer_productSdvCv)
    public PercentLinearLayout pll_freeGetContainer;


    /**
     * 0 is left, 1 is centre horizontal and 2 is right; any other value keeps the gravity from the
     * layout.
     */
    public int leftTagGravity;
    /**
     * 0 means the bottom margin from the layout file is kept.
     */
    public int freeGetBottomMargin;

    public ProductSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Indices are positions in ResourceIdArrays.spinnerAttrs: 0 is the free-get bottom margin
        // and 1 the tag gravity. Only attributes set in XML are visited, so missing ones stay 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIdArrays.spinnerAttrs);
        int n = ta.getIndexCount();

        for (int i = 0; i < n; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    freeGetBottomMargin = ta.getDimensionPixelOffset(index, 0);
                    break;
                case 1:
                    leftTagGravity = ta.getInt(index, 0);
                    break;
            }
        }
        ta.recycle();

        View rootView = LayoutInflater.from(context).inflate(R.layout.cv_product_sdv, this);
        ButterKnife.bind(rootView, rootView);
        // Applied after binding because pll_freeGetContainer is null until then; requestLayout
        // makes the changed margin take effect.
        if (freeGetBottomMargin != 0) {
            ((PercentFrameLayout.LayoutParams) pll_freeGetContainer.getLayoutParams()).bottomMargin = freeGetBottomMargin;
            pll_freeGetContainer.requestLayout();
        }

    }

    public void setImage(String bgUrl) {
        DeepLinkUtils.loadImageWithRetry(sdv, bgUrl);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Reuses the existing RoundingParams when there are some, so other rounding settings on
        // them carry over; new ones are created only when the hierarchy has none.
        RoundingParams params = sdv.getHierarchy().getRoundingParams();
        if (params == null) {
            params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        } else {
            params.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        }
        sdv.getHierarchy().setRoundingParams(params);
        // The same params go to the cover tag so its corners match the main image.
        sdv_tagCover.getHierarchy().setRoundingParams(params);
    }

    public void setFreeGetTeam(FreeGetTeam freeGetTeam) {
        // A null team hides the whole free-get container; otherwise only its image is loaded here.
        if (freeGetTeam != null) {
            pll_freeGetContainer.setVisibility(VISIBLE);
            DeepLinkUtils.loadImageWithRetry(sdv_freeGetImg, freeGetTeam.getImage1());
        } else {
            pll_freeGetContainer.setVisibility(GONE);
        }
    }

    public void setSoldOutTag(String status) {
        // A status that AppUtils.isStringEqual matches to soldout shows the marker; any other
        // status hides it.
        if (AppUtils.isStringEqual(status, "soldout")) {
            iv_soldOutTag.setVisibility(VISIBLE);
        } else {
            iv_soldOutTag.setVisibility(GONE);
        }
    }

    public void setTagImage(int type, String tagUrl) {
        // Both tags are hidden first, so a type other than 1 or 2, or a blank URL, leaves neither
        // one visible.
        sdv_leftTag.setVisibility(GONE);
        sdv_tagCover.setVisibility(GONE);
        if (type == 1) {
            if (AppUtils.isNotBlank(tagUrl)) {
                // The gravity is written into the existing params; the switch from GONE to VISIBLE
                // that follows requests a layout, and that layout applies it.
                switch (leftTagGravity) {
                    case 0:
                        ((FrameLayout.LayoutParams) sdv_leftTag.getLayoutParams()).gravity = Gravity.LEFT;
                        break;
                    case 1:
                        ((FrameLayout.LayoutParams) sdv_leftTag.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams) sdv_leftTag.getLayoutParams()).gravity = Gravity.RIGHT;
                        break;
                }
                sdv_leftTag.setVisibility(VISIBLE);
                DeepLinkUtils.loadImageWithRetry(sdv_leftTag, tagUrl);
            }
        } else if (type == 2) {
            // Type 2 uses the cover tag view, which has no gravity setting, in place of the
            // positioned tag.
            if (AppUtils.isNotBlank(tagUrl)) {
                sdv_tagCover.setVisibility(VISIBLE);
                DeepLinkUtils.loadImageWithRetry(sdv_tagCover, tagUrl);
            }
        }
    }

}
