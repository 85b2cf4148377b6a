/*
 * Binds fl_container and lsv of a ProductDetailFrag to their views by id and clears them again in
 * unbind.
 */
package com.lannenix.lannenix.fragment.productDetail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProductDetailFrag_ViewBinding implements Unbinder {
  public ProductDetailFrag target;

  public ProductDetailFrag_ViewBinding(ProductDetailFrag target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or has another type.
    target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_productDetailFrag, "field 'fl_container'"), R.id.fl_container_productDetailFrag, "field 'fl_container'", FrameLayout.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_productDetailFrag, "field 'lsv'"), R.id.lsv_productDetailFrag, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFrag target = this.target;
    // Calling unbind twice throws, because the first call already set target to null; the fragment
    // fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.lsv = null;
  }
}
