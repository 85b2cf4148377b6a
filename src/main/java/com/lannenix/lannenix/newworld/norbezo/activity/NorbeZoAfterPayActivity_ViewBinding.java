/*
 * Binds NorbeZoAfterPayActivity's status view, list and amount label, and routes taps on the
 * status view, the pay button and the back icon to onErrorClick, onGoPay and onBackClick. The
 * three clickable views are kept here so unbind can remove their listeners after nulling the
 * activity's view fields. unbind throws if called a second time.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class NorbeZoAfterPayActivity_ViewBinding implements Unbinder {
  public NorbeZoAfterPayActivity target;

  public View viewMsv;

  public View viewGoPay;

  public View viewBack;

  public NorbeZoAfterPayActivity_ViewBinding(final NorbeZoAfterPayActivity target,
      View source) {
    this.target = target;

    View view;
    // msv is both a bound field and the retry tap target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onErrorClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    target.rvAfterPay = Utils.castView(Utils.findRequiredView(source, R.id.rv_after_pay, "field 'rvAfterPay'"), R.id.rv_after_pay, "field 'rvAfterPay'", RecyclerView.class);
    target.tvPaymentAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'"), R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    // The pay button and back icon are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onGoPay'");
    viewGoPay = view;
    // The debouncing listener ignores a repeat tap that arrives immediately after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoAfterPayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.msv = null;
    target.rvAfterPay = null;
    target.tvPaymentAmount = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
