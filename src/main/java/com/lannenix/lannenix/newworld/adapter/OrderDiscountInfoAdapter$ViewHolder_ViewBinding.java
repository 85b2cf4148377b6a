/*
 * Connects the two text views of a discount row to OrderDiscountInfoAdapter.ViewHolder by id, and
 * disconnects them again. The constructor fills tvTitle and tvValue from the row view, and unbind
 * sets both back to null.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class OrderDiscountInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderDiscountInfoAdapter.ViewHolder target;

  public OrderDiscountInfoAdapter$ViewHolder_ViewBinding(OrderDiscountInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not a TextView. The quoted field text appears in either message.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDiscountInfoAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
