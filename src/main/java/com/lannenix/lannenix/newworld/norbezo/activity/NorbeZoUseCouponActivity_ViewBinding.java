/*
 * Binds NorbeZoUseCouponActivity. It looks up rv_use_coupon into rvUseCoupon and sends debounced
 * iv_back taps to onBackClick. Only iv_back's view is kept, because unbind needs it to remove the
 * listener. unbind throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

/**
 * Wires the coupon list and back click of NorbeZoUseCouponActivity. unbind undoes them.
 */
public class NorbeZoUseCouponActivity_ViewBinding implements Unbinder {
  public NorbeZoUseCouponActivity target;

  public View viewBack;

  public NorbeZoUseCouponActivity_ViewBinding(final NorbeZoUseCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if rv_use_coupon is missing from the inflated layout.
    target.rvUseCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rv_use_coupon, "field 'rvUseCoupon'"), R.id.rv_use_coupon, "field 'rvUseCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoUseCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUseCoupon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
