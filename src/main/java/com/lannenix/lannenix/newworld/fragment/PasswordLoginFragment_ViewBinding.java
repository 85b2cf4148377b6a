/*
 * Binds the login fragment's three LoginEditLayout rows, the captcha image and the divider from
 * the source hierarchy. Debounced clicks on the captcha image go to onSdvCodeClicked. unbind nulls
 * the five fields, detaches the image's listener, and throws on a second call because it clears
 * the target first.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  public PasswordLoginFragment target;

  /**
   * Same view as sdvCode, kept here so that unbind can detach its click listener after the
   * fragment field is nulled.
   */
  public View viewSdvCode;

  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = Utils.castView(view, R.id.edit_account, "field 'editAccount'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = Utils.castView(view, R.id.edit_password, "field 'editPassword'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_code, "field 'sdvCode' and method 'onSdvCodeClicked'");
    target.sdvCode = Utils.castView(view, R.id.sdv_code, "field 'sdvCode'", SimpleDraweeView.class);
    viewSdvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSdvCodeClicked();
      }
    });
    // vCodeDivider is declared as a plain View, so the found view is assigned without a castView
    // type check.
    target.vCodeDivider = Utils.findRequiredView(source, R.id.v_code_divider, "field 'vCodeDivider'");
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editPassword = null;
    target.editCode = null;
    target.sdvCode = null;
    target.vCodeDivider = null;

    // Detaching the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    viewSdvCode.setOnClickListener(null);
    viewSdvCode = null;
  }
}
