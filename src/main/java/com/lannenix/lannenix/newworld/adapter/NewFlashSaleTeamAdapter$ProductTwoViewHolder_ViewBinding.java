/*
 * Binds a ProductTwoViewHolder: it fills the holder's image, title, price, discount and root
 * fields from the item layout and sends debounced taps on cl_root to onClRootClicked. Unlike the
 * ProductOne binding it looks up no tv_market_price, matching the holder, which has no such field.
 * unbind clears every field and the listener and throws if called again.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class NewFlashSaleTeamAdapter$ProductTwoViewHolder_ViewBinding implements Unbinder {
  public NewFlashSaleTeamAdapter.ProductTwoViewHolder target;

  public View clRootView;

  public NewFlashSaleTeamAdapter$ProductTwoViewHolder_ViewBinding(
      final NewFlashSaleTeamAdapter.ProductTwoViewHolder target, View source) {
    this.target = target;

    View view;
    target.psdv = Utils.castView(Utils.findRequiredView(source, R.id.psdv, "field 'psdv'"), R.id.psdv, "field 'psdv'", ProductSimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // Looking cl_root up once and reusing it for both the field and the listener keeps them the
    // same view.
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onClRootClicked'");
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewFlashSaleTeamAdapter.ProductTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind sees a null target and throws.
    this.target = null;

    target.psdv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.clRoot = null;

    // Detaching the listener drops the anonymous class's reference to the holder, which it
    // captured through target.
    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
