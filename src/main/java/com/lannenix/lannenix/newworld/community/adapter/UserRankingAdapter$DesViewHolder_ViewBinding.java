/*
 * Finds the description row's text view in the inflated item layout, casts it and stores it in the
 * holder's tvDes field, then clears that field on unbind. A second unbind finds no target and
 * throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class UserRankingAdapter$DesViewHolder_ViewBinding implements Unbinder {
  public UserRankingAdapter.DesViewHolder target;

  public UserRankingAdapter$DesViewHolder_ViewBinding(UserRankingAdapter.DesViewHolder target,
      View source) {
    this.target = target;

    target.tvDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRankingAdapter.DesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
