/*
 * Binds a BrandViewHolder. The drawee and name label are found by id and stored on the holder, and
 * a debounced tap on ll_root calls onLlRootClicked. The root view is kept only so unbind can
 * remove its click listener. unbind clears the holder's fields and throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseBrandAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  public ReleaseBrandAdapter.BrandViewHolder target;

  public View llRootView;

  public ReleaseBrandAdapter$BrandViewHolder_ViewBinding(
      final ReleaseBrandAdapter.BrandViewHolder target, View source) {
    this.target = target;

    View view;
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    // The root has no field on the holder; it is looked up only to attach the click listener, and
    // fails binding if the row lacks it.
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
    ReleaseBrandAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvName = null;

    // Detaching the click keeps a tap after unbind from calling into the holder.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
