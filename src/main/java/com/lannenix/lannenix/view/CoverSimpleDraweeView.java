/*
 * Wraps a Fresco SimpleDraweeView, an overlay text view and a brand-logo cover view inflated from
 * a layout. It exposes setters for the image URL, the corner radii, the visibility of the two
 * overlays and the text size.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

/**
 * SimpleDraweeView的Cover控件，拓展新功能
 */
public class CoverSimpleDraweeView extends FrameLayout {
	@BindView(R.id.sdv_coverSdvCv)
	public SimpleDraweeView sdv_img;
	@BindView(R.id.tv_coverSdvCv)
	public TextView tv_text;
	@BindView(R.id.v_brandLogoCover_coverSdvCv)
	public View v_brandLogoCover;

	public CoverSimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root attaches the layout and returns this, so the bind call
		// fills this view's annotated fields.
		View view = LayoutInflater.from(context).inflate(R.layout.cv_cover_sdv, this);
		ButterKnife.bind(view, view);
	}

	/**
	 * 设置图片url（此设置会自动检查地址是否为空，为空則不显示控件）
	 *
	 * @param url
	 */
	public void setImageUrl(String url) {
		// URLs that AppUtils.isNotBlank rejects hide the image instead of loading it, and the
		// hidden view frees its layout space.
		if (AppUtils.isNotBlank(url)) {
			sdv_img.setVisibility(View.VISIBLE);
			DeepLinkUtils.loadImageWithRetry(sdv_img, url);
		} else {
			sdv_img.setVisibility(View.GONE);
		}
	}

	public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
		// Reuses the hierarchy's existing rounding parameters when there are any;
		// setRoundingParams is still called so the change reaches the drawee.
		RoundingParams roundingParams = sdv_img.getHierarchy().getRoundingParams();
		if (roundingParams == null) {
			roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);

		} else {
			roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
		}
		sdv_img.getHierarchy().setRoundingParams(roundingParams);
	}

	/**
	 * 设置品牌cove可见
	 *
	 * @param type 1：可见；其他：不可见
	 */
	public void setBrandLogoCoverVisible(int type) {
		// Only 1 shows the cover; every other value hides it with GONE.
		if (type == 1) {
			v_brandLogoCover.setVisibility(View.VISIBLE);

		} else {
			v_brandLogoCover.setVisibility(View.GONE);
		}
	}


	/**
	 * 设置文本可见
	 *
	 * @param type 1：可见；其他值：不可见
	 */
	public void setTextVisible(int type) {
		if (type == 1) {
			tv_text.setVisibility(View.VISIBLE);
		} else {
			tv_text.setVisibility(View.GONE);
		}
	}


	/**
	 * 设置文本大小（单位sp）
	 *
	 * @param textSize
	 */
	public void setCoverSize(int textSize) {
		// The size is in scaled pixels, so it follows the user's font scale.
		tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}

}
