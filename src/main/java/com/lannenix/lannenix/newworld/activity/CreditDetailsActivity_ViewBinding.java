/*
 * Connects CreditDetailsActivity to its views for ButterKnife. The constructor looks up each
 * required view in source, casts it into the activity's fields and wires click listeners that
 * forward to the activity's handlers. unbind reverses this, clearing the fields and detaching the
 * listeners, and can run only once after construction.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public CreditDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener; the banner close view has no field on the
   * activity.
   */
  public View viewIvBannersClose;

  public View viewMsv;

  public View viewIvBack;

  public View viewIvInfo;

  public CreditDetailsActivity_ViewBinding(final CreditDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView checks the type, so a layout change surfaces at bind time.
    target.llBanners = Utils.castView(Utils.findRequiredView(source, R.id.ll_banners, "field 'llBanners'"), R.id.ll_banners, "field 'llBanners'", LinearLayout.class);
    target.tvBanners = Utils.castView(Utils.findRequiredView(source, R.id.tv_banners, "field 'tvBanners'"), R.id.tv_banners, "field 'tvBanners'", TextView.class);
    target.tvCredit = Utils.castView(Utils.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'"), R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvCashBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_cash_back, "field 'tvCashBack'"), R.id.tv_cash_back, "field 'tvCashBack'", TextView.class);
    target.tvTotalCashBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cash_back, "field 'tvTotalCashBack'"), R.id.tv_total_cash_back, "field 'tvTotalCashBack'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    // msv is both a field and a click target, so one lookup serves both, and its listener forwards
    // taps to the retry handler.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onLoadingViewClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onIvInfoClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvInfoClicked();
      }
    });
    // The back button has a handler but no field, so its view is kept only to detach the listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banners_close, "method 'onIvBannersCloseClicked'");
    viewIvBannersClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBannersCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreditDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBanners = null;
    target.tvBanners = null;
    target.tvCredit = null;
    target.tvCashBack = null;
    target.tvTotalCashBack = null;
    target.rv = null;
    target.msv = null;
    target.ivInfo = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBannersClose.setOnClickListener(null);
    viewIvBannersClose = null;
  }
}
