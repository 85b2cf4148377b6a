/*
 * Binds a ServiceOneViewHolder, the only holder here with two click targets: the cl_root container
 * calls onClRootClicked and the tv_buy button calls onTvBuyClicked, each through a debounced
 * listener. The constructor fills all nine holder fields, including the image, the time row and
 * the shadow view behind the buy button, and keeps the two clickable views on the binding. unbind
 * nulls the holder fields, then detaches both listeners, and throws if the binding was already
 * cleared.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.rebuild.widget.ShadowView;

public class NewFlashSaleTeamAdapter$ServiceOneViewHolder_ViewBinding implements Unbinder {
  public NewFlashSaleTeamAdapter.ServiceOneViewHolder target;

  public View clRootView;

  public View tvBuyView;

  public NewFlashSaleTeamAdapter$ServiceOneViewHolder_ViewBinding(
      final NewFlashSaleTeamAdapter.ServiceOneViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onClRootClicked'");
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
    target.bdiv = Utils.castView(Utils.findRequiredView(source, R.id.bdiv, "field 'bdiv'"), R.id.bdiv, "field 'bdiv'", NorbeZoImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivTime = Utils.castView(Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime'"), R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    // sdv_buy is bound as a field only; the adapter draws the button's shadow on it, while taps go
    // to tv_buy.
    target.sdvBuy = Utils.castView(Utils.findRequiredView(source, R.id.sdv_buy, "field 'sdvBuy'"), R.id.sdv_buy, "field 'sdvBuy'", ShadowView.class);
    // tv_buy is both the tvBuy field and the buy click source; the adapter disables it for the
    // non-buyable states, and a disabled view does not call its click listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewFlashSaleTeamAdapter.ServiceOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.bdiv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.ivTime = null;
    target.tvTime = null;
    target.sdvBuy = null;
    target.tvBuy = null;

    // Both clickable views are cleared here; skipping one would leave its listener holding the
    // holder.
    clRootView.setOnClickListener(null);
    clRootView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
