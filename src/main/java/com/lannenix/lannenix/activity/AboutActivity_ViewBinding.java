/*
 * ButterKnife binding for AboutActivity. It assigns the version label field and attaches a
 * debouncing click listener to the about row, which forwards taps to onViewClicked. The row view
 * is kept in aboutView so that unbind can detach that listener.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.TextViewPlus;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;
    public View aboutView;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.tvp_versionName = Utils.castView(Utils.findRequiredView(source, R.id.tvp_versionName_aboutAcy, "field 'tvp_versionName'"), R.id.tvp_versionName_aboutAcy, "field 'tvp_versionName'", TextViewPlus.class);
        View view = Utils.findRequiredView(source, R.id.tvp_about_aboutAcy, "method 'onViewClicked'");
        aboutView = view;
        // DebouncingOnClickListener drops taps that follow too closely on one it has just
        // accepted, so a quick double tap opens the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvp_versionName = null;
            // The anonymous listener captured target. Removing it stops the view from keeping the
            // cleared activity reachable.
            aboutView.setOnClickListener(null);
            aboutView = null;
        }
    }
}
