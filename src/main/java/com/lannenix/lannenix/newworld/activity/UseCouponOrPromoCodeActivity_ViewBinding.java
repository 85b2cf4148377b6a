/*
 * Binds the coupon and promo-code screen's layout to fields and click handlers on the target
 * activity. The constructor looks up each required view by id under the given root and casts it
 * into the matching field. It also attaches debounced click listeners to the recommended-coupon
 * row, the back arrow, the promo-code button and the confirm button. The binding keeps those four
 * clicked views itself so unbind can detach them later. unbind nulls the activity's fields and may
 * run only once per binding.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UseCouponOrPromoCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings were
   * already released.
   */
  public UseCouponOrPromoCodeActivity target;

  /**
   * The clicked views are kept here rather than read back from the activity, because the back,
   * promo-code and confirm views have no activity field at all.
   */
  public View viewUseRecommendCoupon;

  public View viewBack;

  public View viewUsePromotionalCode;

  public View viewConfirm;

  public UseCouponOrPromoCodeActivity_ViewBinding(final UseCouponOrPromoCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is of another class, so dropping or retyping a view in the layout
    // breaks binding here instead of later.
    target.tvPromotionalCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotional_code, "field 'tvPromotionalCode'"), R.id.tv_promotional_code, "field 'tvPromotionalCode'", TextView.class);
    target.etPromotionalCode = Utils.castView(Utils.findRequiredView(source, R.id.et_promotional_code, "field 'etPromotionalCode'"), R.id.et_promotional_code, "field 'etPromotionalCode'", EditText.class);
    target.llUseCoupon = Utils.castView(Utils.findRequiredView(source, R.id.ll_use_coupon, "field 'llUseCoupon'"), R.id.ll_use_coupon, "field 'llUseCoupon'", LinearLayout.class);
    target.tvUseCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'tvUseCoupon'"), R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    // One lookup feeds both a field and a click handler, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_use_recommend_coupon, "field 'llUseRecommendCoupon' and method 'onLlUseRecommendCouponClicked'");
    target.llUseRecommendCoupon = Utils.castView(view, R.id.ll_use_recommend_coupon, "field 'llUseRecommendCoupon'", LinearLayout.class);
    viewUseRecommendCoupon = view;
    // The anonymous listener captures the final target, so every click reaches this activity's
    // handler; the debouncing base ignores a repeat click delivered before it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlUseRecommendCouponClicked();
      }
    });
    target.ivUseRecommendCoupon = Utils.castView(Utils.findRequiredView(source, R.id.iv_use_recommend_coupon, "field 'ivUseRecommendCoupon'"), R.id.iv_use_recommend_coupon, "field 'ivUseRecommendCoupon'", ImageView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.llInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo'"), R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSelectedCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tv_selected_coupon, "field 'tvSelectedCoupon'"), R.id.tv_selected_coupon, "field 'tvSelectedCoupon'", TextView.class);
    // The back arrow only needs a click handler, so its view is kept solely in viewBack for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_promotional_code, "method 'onTvUsePromotionalCodeClicked'");
    viewUsePromotionalCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUsePromotionalCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UseCouponOrPromoCodeActivity target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotionalCode = null;
    target.etPromotionalCode = null;
    target.llUseCoupon = null;
    target.tvUseCoupon = null;
    target.llUseRecommendCoupon = null;
    target.ivUseRecommendCoupon = null;
    target.rv = null;
    target.llInfo = null;
    target.tvSelectedCoupon = null;

    // Each listener holds a reference to the target activity, so removing the listeners stops the
    // views from keeping the activity reachable after unbind.
    viewUseRecommendCoupon.setOnClickListener(null);
    viewUseRecommendCoupon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUsePromotionalCode.setOnClickListener(null);
    viewUsePromotionalCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
