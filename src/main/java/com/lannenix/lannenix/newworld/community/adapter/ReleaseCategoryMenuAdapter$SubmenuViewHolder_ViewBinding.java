/*
 * Binds a submenu tile's image and title and sends debounced taps on its ll_root container to
 * onLlRootClicked; unbind removes that listener and nulls every bound reference.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseCategoryMenuAdapter$SubmenuViewHolder_ViewBinding implements Unbinder {
    public ReleaseCategoryMenuAdapter.SubmenuViewHolder target;

    public View llRootView;

    public ReleaseCategoryMenuAdapter$SubmenuViewHolder_ViewBinding(final ReleaseCategoryMenuAdapter.SubmenuViewHolder target, View source) {
        this.target = target;

        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The root is kept only as llRootView so unbind can detach the listener; the holder has no
        // field for it.
        View view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
        llRootView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession before they
        // reach the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseCategoryMenuAdapter.SubmenuViewHolder target = this.target;
        // Fails on a second call, because target is nulled first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvTitle = null;

        llRootView.setOnClickListener(null);
        llRootView = null;
    }
}
