/*
 * The constructor looks up the coupon item in source as a required ConstraintLayout, failing if it
 * is absent or of another type, and requires target to be non-null. unbind throws
 * IllegalStateException on every call.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class UseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UseCouponAdapter$ViewHolder_ViewBinding(UseCouponAdapter$ViewHolder target, View source) {
    ConstraintLayout couponItem = Utils.castView(Utils.findRequiredView(source, R.id.rl_couponItem, "field 'rl_couponItem'"), R.id.rl_couponItem, "field 'rl_couponItem'", ConstraintLayout.class);
    Objects.requireNonNull(target);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
