/*
 * Binds the category holder's image and title views and attaches a debounced click listener on
 * ll_root that calls onLlRootClicked; unbind detaches it and clears the fields.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReleaseCategoryAdapter.ViewHolder target;

    public View llRootView;

    public ReleaseCategoryAdapter$ViewHolder_ViewBinding(final ReleaseCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ll_root is only a click target, so it is kept in llRootView for unbind rather than
        // stored on the holder.
        View view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
        llRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseCategoryAdapter.ViewHolder target = this.target;
        // Clearing target before anything else means a repeated unbind throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvTitle = null;

        // Removing the listener drops its reference to the holder.
        llRootView.setOnClickListener(null);
        llRootView = null;
    }
}
