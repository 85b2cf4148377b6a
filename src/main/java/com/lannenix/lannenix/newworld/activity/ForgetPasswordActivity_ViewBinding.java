/*
 * Binds ForgetPasswordActivity's views for ButterKnife. The constructor finds each required view,
 * assigns it to the activity's field, and attaches click listeners on close, send and submit that
 * call the matching handlers. unbind clears those fields and listeners, and a second call throws.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  public ForgetPasswordActivity target;

  public View viewIvClose;

  public View viewTvSubmit;

  public View viewTvSend;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with the quoted description if the layout lacks the id or
    // holds another view type.
    target.clScroll = Utils.castView(Utils.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    target.editPhoneEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_phone_email, "field 'editPhoneEmail'"), R.id.edit_phone_email, "field 'editPhoneEmail'", LoginEditLayout.class);
    target.editCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // Debouncing keeps a rapid double tap on send from starting two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked();
      }
    });
    target.editNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'"), R.id.edit_new_password, "field 'editNewPassword'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Submit taps go through the same debouncing, so quick repeat taps are collapsed into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clScroll = null;
    target.ivClose = null;
    target.editPhoneEmail = null;
    target.editCode = null;
    target.tvSend = null;
    target.editNewPassword = null;
    target.tvSubmit = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
