/*
 * Full-screen guide popup over a dimmed backdrop that closes when its confirm view is tapped. The
 * tap reaches onTvConfirmClick through the binding that ButterKnife.bind installs once the layout
 * has been inflated.
 */
package com.lannenix.lannenix.newworld.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

public class HomeTopTabGuideWindow extends PopupWindow {

    public HomeTopTabGuideWindow(Context context) {
        super(context);
        setFocusable(true);
        View popView = LayoutInflater.from(context)
                .inflate(R.layout.ppw_tab_guide, null);
        ButterKnife.bind(this, popView);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), which dims whatever lies
        // beneath the popup.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setAnimationStyle(0);
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClick() {
        dismiss();
    }
}
