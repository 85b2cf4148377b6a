/*
 * Binds InviteRegisterDialog's seven coupon views into its fields and wires the back and OK clicks
 * to its methods. The two clickable views are kept in this object's fields because the fragment
 * declares no fields for them, and unbind needs them to detach the listeners. unbind clears the
 * fragment's fields and both listeners, and throws if called a second time.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class InviteRegisterDialog_ViewBinding implements Unbinder {
  public InviteRegisterDialog target;

  public View viewIcBack;

  public View viewBtnCouponOk;

  public InviteRegisterDialog_ViewBinding(final InviteRegisterDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the inflated layout, and
    // castView fails likewise if the view's class doesn't match.
    target.llCouponImg = Utils.castView(Utils.findRequiredView(source, R.id.ll_coupon_img, "field 'llCouponImg'"), R.id.ll_coupon_img, "field 'llCouponImg'", LinearLayout.class);
    target.llCouponText = Utils.castView(Utils.findRequiredView(source, R.id.ll_coupon_text, "field 'llCouponText'"), R.id.ll_coupon_text, "field 'llCouponText'", LinearLayout.class);
    target.tvInviteTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_invite_title, "field 'tvInviteTitle'"), R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    target.tvTextMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_text_money, "field 'tvTextMoney'"), R.id.tv_coupon_text_money, "field 'tvTextMoney'", TextView.class);
    target.tvTextRemark = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_text_remark, "field 'tvTextRemark'"), R.id.tv_coupon_text_remark, "field 'tvTextRemark'", TextView.class);
    target.sdvImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_coupon_img, "field 'sdvImg'"), R.id.sdv_coupon_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvImgRemark = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_img_remark, "field 'tvImgRemark'"), R.id.tv_coupon_img_remark, "field 'tvImgRemark'", TextView.class);
    // The back view is bound only to a method, so it is found but never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onBack'");
    viewIcBack = view;
    // Debouncing drops rapid repeat taps, so onBack, which dismisses and may finish the activity,
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon_ok, "method 'onTextOK'");
    viewBtnCouponOk = view;
    // The OK handler also starts an activity, so the debounce keeps a double tap from opening the
    // coupon list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextOK();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRegisterDialog target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be collected while the fragment instance
    // lives on.
    target.llCouponImg = null;
    target.llCouponText = null;
    target.tvInviteTitle = null;
    target.tvTextMoney = null;
    target.tvTextRemark = null;
    target.sdvImg = null;
    target.tvImgRemark = null;

    // Listeners go through the stored views, the only remaining references to the back and OK
    // views.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewBtnCouponOk.setOnClickListener(null);
    viewBtnCouponOk = null;
  }
}
