/*
 * Connects the image and quantity views of a free-gift product tile to
 * ProductFreePromotionDialogAdapter.ProductViewHolder. It also sends taps on the tile's fl_root
 * view to onClRootClicked through a debouncing listener. unbind nulls both fields, removes that
 * listener and may run only once.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFreePromotionDialogAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public ProductFreePromotionDialogAdapter.ProductViewHolder target;

  public View viewFlRoot;

  public ProductFreePromotionDialogAdapter$ProductViewHolder_ViewBinding(
      final ProductFreePromotionDialogAdapter.ProductViewHolder target, View source) {
    this.target = target;

    View view;
    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    // fl_root is looked up only to attach the click listener. The holder has no field for it, so
    // only this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onClRootClicked'");
    viewFlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFreePromotionDialogAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tvNumber = null;

    // The listener is removed through the stored view because no holder field points at fl_root.
    viewFlRoot.setOnClickListener(null);
    viewFlRoot = null;
  }
}
