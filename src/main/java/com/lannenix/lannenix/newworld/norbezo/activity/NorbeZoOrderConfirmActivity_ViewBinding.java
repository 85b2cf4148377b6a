/*
 * Wires the order-confirm screen's layout to its activity. The constructor finds each required
 * view, casts it into the matching activity field, and attaches click listeners that forward to
 * the activity's handlers. Views that carry handlers are also kept in fields here, so unbind can
 * detach their listeners later. unbind must run at most once, after the constructor; a second call
 * throws because target has already been cleared.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.MyViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorbeZoOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  public NorbeZoOrderConfirmActivity target;

  /**
   * Kept only so unbind can remove the listener. The back, confirm and payment views have no
   * activity field, so their fields here are the only handle on them.
   */
  public View msvView;

  public View tvNextView;

  public View backView;

  public View orderConfirmView;

  public View paymentView;

  public NorbeZoOrderConfirmActivity_ViewBinding(final NorbeZoOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given description if the layout lacks the
    // id, and castView throws if the view is of another class, so a layout mismatch fails at bind
    // time instead of leaving a null field.
    target.mvp_container = Utils.castView(Utils.findRequiredView(source, R.id.mvp_beauty_deal_orderConfirm, "field 'mvp_container'"), R.id.mvp_beauty_deal_orderConfirm, "field 'mvp_container'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onErrorClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls onErrorClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.ivOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.iv_order_detail, "field 'ivOrderStatus'"), R.id.iv_order_detail, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderStatus'"), R.id.tv_order_detail, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_detail_title, "field 'tvOrderTitle'"), R.id.tv_order_detail_title, "field 'tvOrderTitle'", TextView.class);
    target.tvPaymentStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPaymentStatus'"), R.id.tv_payment, "field 'tvPaymentStatus'", TextView.class);
    target.tvPaymentTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment_title, "field 'tvPaymentTitle'"), R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.rlStatus = Utils.castView(Utils.findRequiredView(source, R.id.rl_order_status, "field 'rlStatus'"), R.id.rl_order_status, "field 'rlStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_confirm, "method 'onOrderConfirmClick'");
    orderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onPaymentClick'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoOrderConfirmActivity target = this.target;
    // Guards against a second unbind; the target is read into a local first, so the check and the
    // clearing use the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvp_container = null;
    target.msv = null;
    target.tvNext = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderTitle = null;
    target.tvPaymentStatus = null;
    target.tvPaymentTitle = null;
    target.rlStatus = null;

    // Each listener is removed before its field is dropped; otherwise the views would keep their
    // anonymous listeners, which capture the final target, alive.
    msvView.setOnClickListener(null);
    msvView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backView.setOnClickListener(null);
    backView = null;
    orderConfirmView.setOnClickListener(null);
    orderConfirmView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}
