/*
 * A promotion card inflated from a layout, with a cover image sized from the screen width, a
 * title, a countdown text, and a cover text that appears when the countdown ends. Callers set the
 * image and title and start the countdown. Each method only changes the visibility or content of
 * the bound children.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class OneAdPromotionView extends RelativeLayout {

    @BindView(R.id.cdtvp_remindTime_oneAdPromotionCv)
    public CountDownTextViewPlus cdtvp_remindTime;

    @BindView(R.id.sdv_oneAdPromotionCv)
    public SimpleDraweeView sdv;

    @BindView(R.id.tv_cover_oneAdPromotionCv)
    public TextView tv_cover;

    @BindView(R.id.tv_promotionTitle_oneAdPromotionCv)
    public TextView tv_promotionTitle;

    public OneAdPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.cv_one_ad_promotion, this);
        // With a non-null root, inflate attaches the layout to this view and returns it, so the
        // binding target is this view itself.
        ButterKnife.bind(rootView, rootView);

    }

    public void hideRemindTime() {
        cdtvp_remindTime.setVisibility(GONE);
    }

    public void hideCover() {
        tv_cover.setVisibility(GONE);
    }

    public void startCountDown(int destination, long start, int end) {
        // The listener is set before the countdown starts; when it fires, the time text says the
        // promotion has ended and the cover is shown.
        cdtvp_remindTime.setOnTickFinishedListener(new CountDownTextViewPlus.OnTickFinishedListener() {
            @Override
            public void onTickFinished() {
                cdtvp_remindTime.setText(AppUtils.getStringById(R.string.promotion_ended));
                tv_cover.setVisibility(VISIBLE);
            }
        });
        // Hides any cover left from an earlier finished countdown before starting again.
        tv_cover.setVisibility(GONE);
        cdtvp_remindTime.startCountDown(destination, start, end);
    }

    public void setCoverImage(String url,double itemRatio) {
        int screenWidth = AppUtils.getScreenWidth(getContext());
        LayoutParams params;
        // The height keeps the image's aspect ratio at full screen width, e.g. 1080 / 2.0 = 540
        // px; a ratio of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE. The
        // new params replace any layout rules set in XML.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (screenWidth / itemRatio));
        sdv.setLayoutParams(params);
        DeepLinkUtils.loadImageWithRetry(sdv, url);
    }

    public void setPromotionTitle(String promotionTitle) {
        tv_promotionTitle.setVisibility(VISIBLE);
        tv_promotionTitle.setText(promotionTitle);
    }

    public CountDownTextViewPlus getCdtvp_remindTime() {
        return cdtvp_remindTime;
    }
}
