/*
 * Binds six views of the surprise gift box dialog into the fragment's fields and later clears
 * them. The constructor looks up each view by id under the source view and casts it to the field's
 * type. ButterKnife's Utils throws if a view is absent or of the wrong type. unbind then nulls the
 * same six fields and may be called only once per binding.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class SurpriseGiftBoxDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; it is set to null on unbind, which marks the
   * binding as cleared.
   */
  public SurpriseGiftBoxDialogFragment target;

  public SurpriseGiftBoxDialogFragment_ViewBinding(SurpriseGiftBoxDialogFragment target,
      View source) {
    this.target = target;

    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_root, "field 'frameLayout'"), R.id.fl_root, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTitle'"), R.id.tv_top_title, "field 'tvTitle'", TextView.class);
    target.clTips = Utils.castView(Utils.findRequiredView(source, R.id.cl_tips, "field 'clTips'"), R.id.cl_tips, "field 'clTips'", ConstraintLayout.class);
    target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvTips'"), R.id.tv_content, "field 'tvTips'", TextView.class);
    target.tvGoBuy = Utils.castView(Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy'"), R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurpriseGiftBoxDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    target.frameLayout = null;
    target.tvTitle = null;
    target.clTips = null;
    target.tvTips = null;
    target.tvGoBuy = null;
    target.ivClose = null;
  }
}
