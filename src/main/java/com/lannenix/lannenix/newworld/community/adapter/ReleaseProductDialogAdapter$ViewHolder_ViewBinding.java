/*
 * Connects a selectable product row's views (check image, picture, title) to
 * ReleaseProductDialogAdapter.ViewHolder and sends taps anywhere on the row's root layout to
 * onLlRootClicked. unbind clears the fields and detaches the click listener.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseProductDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReleaseProductDialogAdapter.ViewHolder target;

  public View llRootView;

  public ReleaseProductDialogAdapter$ViewHolder_ViewBinding(final ReleaseProductDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.cb = Utils.castView(Utils.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'", ImageView.class);
    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The root layout has no field on the holder; it is looked up only so the click handler can be
    // attached, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseProductDialogAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.sdv = null;
    target.tvTitle = null;

    // Detaching the listener stops the old root view from keeping the holder alive.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
