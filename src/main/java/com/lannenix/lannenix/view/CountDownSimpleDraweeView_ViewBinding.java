/*
 * Fills CountDownSimpleDraweeView's image and countdown fields by id from the source view,
 * checking that each view exists and has the expected class. Unbind nulls both fields, and it can
 * run only once, because target is cleared first and a repeat call throws IllegalStateException.
 */
package com.lannenix.lannenix.view;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class CountDownSimpleDraweeView_ViewBinding implements Unbinder {
  public CountDownSimpleDraweeView target;

  public CountDownSimpleDraweeView_ViewBinding(CountDownSimpleDraweeView target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here rather than leaving a
    // null field for later calls.
    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv_countDownSdvCv, "field 'sdv'"), R.id.sdv_countDownSdvCv, "field 'sdv'", SimpleDraweeView.class);
    target.cdtvp = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_countDown_countDownSdvCv, "field 'cdtvp'"), R.id.cdtvp_countDown_countDownSdvCv, "field 'cdtvp'", CountDownTextViewPlus.class);
  }

  @Override
  public void unbind() {
    CountDownSimpleDraweeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.cdtvp = null;
  }
}
