/*
 * A FrameLayout that inflates an image view with a countdown text view and binds both with
 * ButterKnife in its constructor. startCountDown and setSimpleDraweeViewImg only pass their
 * argument on to those bound views, so they depend on that binding.
 */
package com.lannenix.lannenix.view;

import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class CountDownSimpleDraweeView extends FrameLayout {
    @BindView(R.id.sdv_countDownSdvCv)
    public SimpleDraweeView sdv;

    @BindView(R.id.cdtvp_countDown_countDownSdvCv)
    public CountDownTextViewPlus cdtvp;

    public CountDownSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.cv_count_down_sdv, this);
        ButterKnife.bind(viewRoot, viewRoot);
    }

    public void startCountDown(long time) {
        // The caller's time goes in as the middle argument, with 0 for the first and last.
        cdtvp.startCountDown(0, time, 0);
    }

    public void setSimpleDraweeViewImg(String imageUrl) {
        DeepLinkUtils.loadImageWithRetry(sdv, imageUrl);
    }
}
