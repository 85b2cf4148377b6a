/*
 * Binds one coupon row of the confirm-coupon list to the fields of
 * ConfirmCouponAdapter.ViewHolder. The constructor finds each required view under the row's root
 * view, casts it into the holder field, and makes the row root clickable through a debounced
 * listener that calls onLlRootCouponItemClicked. The binding keeps that root view so unbind can
 * later remove the listener. unbind clears every holder field, clears the kept view, and throws if
 * it is called a second time.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect that it
   * is being called a second time.
   */
  public ConfirmCouponAdapter.ViewHolder target;

  /**
   * Only the row root gets a listener, so it is the only view this binding must keep for cleanup.
   */
  public View viewCouponItem;

  public ConfirmCouponAdapter$ViewHolder_ViewBinding(final ConfirmCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The root lookup serves both the rl_couponItem field and the click handler; the cast requires
    // the layout's root to be a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.ll_root_couponItem, "field 'rl_couponItem' and method 'onLlRootCouponItemClicked'");
    target.rl_couponItem = Utils.castView(view, R.id.ll_root_couponItem, "field 'rl_couponItem'", ConstraintLayout.class);
    viewCouponItem = view;
    // Tapping anywhere on the row that isn't covered by its own listener lands here. Views such as
    // the time and expand arrow get separate listeners in bindItem, and those take precedence.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRootCouponItemClicked();
      }
    });
    // Every remaining lookup is required, so the row layout must contain all of these ids with
    // matching view classes, or binding throws when the holder is created.
    target.sdvProductImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_coupon_img, "field 'sdvProductImg'"), R.id.sdv_coupon_img, "field 'sdvProductImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'tvTitle'"), R.id.tv_coupon_name, "field 'tvTitle'", TextView.class);
    target.tvCouponType = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.sdvFreeGift = Utils.castView(Utils.findRequiredView(source, R.id.sdv_coupon_free_gift, "field 'sdvFreeGift'"), R.id.sdv_coupon_free_gift, "field 'sdvFreeGift'", SimpleDraweeView.class);
    target.tvCouponConditions = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponConditions'"), R.id.tv_coupon_content, "field 'tvCouponConditions'", TextView.class);
    target.tvCouponSuperposition = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_superposition, "field 'tvCouponSuperposition'"), R.id.tv_coupon_superposition, "field 'tvCouponSuperposition'", TextView.class);
    target.tvCouponTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'"), R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.ivCouponMore = Utils.castView(Utils.findRequiredView(source, R.id.iv_coupon_more, "field 'ivCouponMore'"), R.id.iv_coupon_more, "field 'ivCouponMore'", ImageView.class);
    target.tvCouponPlatform = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_platform, "field 'tvCouponPlatform'"), R.id.tv_coupon_platform, "field 'tvCouponPlatform'", TextView.class);
    target.tvCouponLimitation = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_limitation, "field 'tvCouponLimitation'"), R.id.tv_coupon_limitation, "field 'tvCouponLimitation'", TextView.class);
    target.ivTips = Utils.castView(Utils.findRequiredView(source, R.id.iv_coupon_superposition_warm, "field 'ivTips'"), R.id.iv_coupon_superposition_warm, "field 'ivTips'", ImageView.class);
    target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_superposition_warm, "field 'tvTips'"), R.id.tv_coupon_superposition_warm, "field 'tvTips'", TextView.class);
    target.tvUnavailable = Utils.castView(Utils.findRequiredView(source, R.id.tv_unavailable, "field 'tvUnavailable'"), R.id.tv_unavailable, "field 'tvUnavailable'", TextView.class);
    // ivSelected and tvUnavailable are toggled against each other in bindItem depending on whether
    // the coupon can be used.
    target.ivSelected = Utils.castView(Utils.findRequiredView(source, R.id.iv_order_coupon_selected, "field 'ivSelected'"), R.id.iv_order_coupon_selected, "field 'ivSelected'", ImageView.class);
    target.tvRecommend = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_confirm_recommend, "field 'tvRecommend'"), R.id.tv_coupon_confirm_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the fields be nulled after this.target is cleared.
    ConfirmCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_couponItem = null;
    target.sdvProductImg = null;
    target.tvTitle = null;
    target.tvCouponType = null;
    target.sdvFreeGift = null;
    target.tvCouponConditions = null;
    target.tvCouponSuperposition = null;
    target.tvCouponTime = null;
    target.ivCouponMore = null;
    target.tvCouponPlatform = null;
    target.tvCouponLimitation = null;
    target.ivTips = null;
    target.tvTips = null;
    target.tvUnavailable = null;
    target.ivSelected = null;
    target.tvRecommend = null;

    // Removing the listener drops its captured reference to the holder, so the recycled row view
    // no longer keeps this holder reachable.
    viewCouponItem.setOnClickListener(null);
    viewCouponItem = null;
  }
}
