/*
 * Wires EmailRegisterFragment's three edit layouts and its send text view to views found by id. It
 * also routes taps on the send view to onTvSendClicked. The send view is looked up once and serves
 * both as the tvSend field and as the click source. That view is kept in a field so unbind can
 * detach its listener. unbind also nulls the four fields and throws if called a second time.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailRegisterFragment_ViewBinding implements Unbinder {
  public EmailRegisterFragment target;

  public View view;

  public EmailRegisterFragment_ViewBinding(final EmailRegisterFragment target, View source) {
    this.target = target;

    target.editEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_email, "field 'editEmail'"), R.id.edit_email, "field 'editEmail'", LoginEditLayout.class);
    target.editPassword = Utils.castView(Utils.findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'", LoginEditLayout.class);
    target.editCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
    // The description names both the field and the method, so a missing tv_send error points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The debouncing listener ignores taps that come right after a handled one, which keeps one
    // tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editPassword = null;
    target.editCode = null;
    target.tvSend = null;

    // Clearing the listener drops its captured reference to the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
