/*
 * Connects HomeTopTabGuideWindow's tv_confirm view to its onTvConfirmClick handler. The
 * constructor requires the view to exist under the source, so a missing id throws, and it keeps
 * the view so unbind can detach the listener later.
 */
package com.lannenix.lannenix.newworld.popupwindow;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class HomeTopTabGuideWindow_ViewBinding implements Unbinder {
    public HomeTopTabGuideWindow target;

    public View tvConfirmView;

    public HomeTopTabGuideWindow_ViewBinding(HomeTopTabGuideWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClick'");
        tvConfirmView = view;
        // The debouncing listener drops further clicks until a re-enable step posted after the
        // first click has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeTopTabGuideWindow target = this.target;
        // A second unbind finds target already cleared and throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
