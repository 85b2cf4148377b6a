package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import f.b.b_2;
import f.b.c_2;

public class EmailRegisterFragment_ViewBinding implements Unbinder {
  public EmailRegisterFragment target;

  public View view;

  public EmailRegisterFragment_ViewBinding(final EmailRegisterFragment target, View source) {
    this.target = target;

    target.editEmail = c_2.b(c_2.c(source, R.id.edit_email, "field 'editEmail'"), R.id.edit_email, "field 'editEmail'", LoginEditLayout.class);
    target.editPassword = c_2.b(c_2.c(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'", LoginEditLayout.class);
    target.editCode = c_2.b(c_2.c(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
    // tv_send is both a bound field and a click target, so one lookup serves both. The view is
    // kept to detach the listener in unbind.
    view = c_2.c(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = c_2.b(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onTvSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailRegisterFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editPassword = null;
    target.editCode = null;
    target.tvSend = null;

    // Detaching the listener drops the click path back to the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
