/*
 * Binds the number and info text views of a point-info row to
 * OrderConfirmPointInfoAdapter.ViewHolder; no listeners are attached, so unbind only clears the
 * holder's two fields.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class OrderConfirmPointInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderConfirmPointInfoAdapter.ViewHolder target;

  public OrderConfirmPointInfoAdapter$ViewHolder_ViewBinding(
      OrderConfirmPointInfoAdapter.ViewHolder target, View source) {this.target = target;

    // A missing id, or a view of another class, makes these lookups fail with the quoted field
    // name.
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmPointInfoAdapter.ViewHolder target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNumber = null;
    target.tvInfo = null;
  }
}
