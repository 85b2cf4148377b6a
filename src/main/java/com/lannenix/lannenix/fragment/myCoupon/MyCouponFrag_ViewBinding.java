/*
 * Finds the coupon list, the lsv status view and the three category tab texts in the inflated
 * coupon layout and assigns them to the MyCouponFrag fields; unbind nulls those five fields. Each
 * lookup throws with the field name in its message if the id is missing or the view has a
 * different type, so layout ids and field types must stay in step.
 */
package com.lannenix.lannenix.fragment.myCoupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

import butterknife.internal.Utils;

public class MyCouponFrag_ViewBinding implements Unbinder {
  public MyCouponFrag target;

  public MyCouponFrag_ViewBinding(MyCouponFrag target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_myCouponFrag, "field 'rv'"), R.id.rv_myCouponFrag, "field 'rv'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_myCouponFrag, "field 'lsv'"), R.id.lsv_myCouponFrag, "field 'lsv'", LoadStatusView.class);
    target.tvLannenix = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_coupon_lannenix, "field 'tvLannenix'"), R.id.tv_my_coupon_lannenix, "field 'tvLannenix'", TextView.class);
    target.tvBrand = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_coupon_brand, "field 'tvBrand'"), R.id.tv_my_coupon_brand, "field 'tvBrand'", TextView.class);
    target.tvNorbeZo = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_coupon_beauty_deal, "field 'tvNorbeZo'"), R.id.tv_my_coupon_beauty_deal, "field 'tvNorbeZo'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponFrag target = this.target;
    // The target is cleared before the fields, which makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.lsv = null;
    target.tvLannenix = null;
    target.tvBrand = null;
    target.tvNorbeZo = null;
  }
}
