/*
 * Looks up the six views of a ProductOneViewHolder by id, stores them in the holder's fields, and
 * attaches a debounced click listener on cl_root that forwards to onClRootClicked. The view
 * carrying the listener is also kept on the binding, so unbind can detach it after nulling the
 * holder's fields. Each lookup throws if the id is missing or the view has another class, so the
 * layout and the holder's field types must agree.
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

public class NewFlashSaleTeamAdapter$ProductOneViewHolder_ViewBinding implements Unbinder {
  public NewFlashSaleTeamAdapter.ProductOneViewHolder target;

  public View clRootView;

  public NewFlashSaleTeamAdapter$ProductOneViewHolder_ViewBinding(
      final NewFlashSaleTeamAdapter.ProductOneViewHolder target, View source) {
    this.target = target;

    View view;
    target.psdv = Utils.castView(Utils.findRequiredView(source, R.id.psdv, "field 'psdv'"), R.id.psdv, "field 'psdv'", ProductSimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'"), R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // cl_root serves both as the clRoot field and as the click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onClRootClicked'");
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    // Butter Knife's DebouncingOnClickListener drops repeated taps that arrive before the first
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewFlashSaleTeamAdapter.ProductOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails fast with the exception
    // above.
    this.target = null;

    target.psdv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvDiscount = null;
    target.clRoot = null;

    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
