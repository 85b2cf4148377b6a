/*
 * Looks up the five views of a ProductThreeViewHolder, whose root is a PercentLinearLayout rather
 * than a ConstraintLayout, fills the holder's fields with them and routes debounced taps on
 * pll_root to onPllRootClicked. unbind nulls those fields, detaches the click listener and can run
 * only once.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class NewFlashSaleTeamAdapter$ProductThreeViewHolder_ViewBinding implements Unbinder {
  public NewFlashSaleTeamAdapter.ProductThreeViewHolder target;

  public View pllRootView;

  public NewFlashSaleTeamAdapter$ProductThreeViewHolder_ViewBinding(
      final NewFlashSaleTeamAdapter.ProductThreeViewHolder target, View source) {
    this.target = target;

    View view;
    // Each castView checks the found view against the holder's field type, so a layout that
    // declares psdv as another class throws here rather than later.
    target.psdv = Utils.castView(Utils.findRequiredView(source, R.id.psdv, "field 'psdv'"), R.id.psdv, "field 'psdv'", ProductSimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The same view object backs target.pllRoot and pllRootView; the latter stays on the binding
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.pll_root, "field 'pllRoot' and method 'onPllRootClicked'");
    target.pllRoot = Utils.castView(view, R.id.pll_root, "field 'pllRoot'", PercentLinearLayout.class);
    pllRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPllRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewFlashSaleTeamAdapter.ProductThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psdv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.pllRoot = null;

    pllRootView.setOnClickListener(null);
    pllRootView = null;
  }
}
