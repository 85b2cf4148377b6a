/*
 * Wires an InviteRegisterActivity to its layout and later undoes that wiring. The constructor
 * finds each required view inside the given source view and stores the send text and both input
 * layouts in the target's fields. It also attaches debouncing click listeners that call sendMsg,
 * onIvCloseClicked and onRegisterClick. The clickable views are kept in this object's own fields
 * so unbind can detach their listeners, and unbind may succeed only once.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

public class InviteRegisterActivity_ViewBinding implements Unbinder {
  public InviteRegisterActivity target;

  public View viewSend;

  public View viewBack;

  public View viewRegister;

  public InviteRegisterActivity_ViewBinding(final InviteRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id;
    // findRequiredView uses it when reporting the view as absent.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendMsg'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // Kept so unbind can later remove this view's listener.
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.sendMsg();
      }
    });
    // The phone and code inputs are bound as fields only, with no click handler, so unbind only
    // nulls them.
    target.editPhone = Utils.castView(Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'", LoginEditLayout.class);
    target.editCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvCloseClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRegisterActivity target = this.target;
    // A second unbind call fails here, because this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.editPhone = null;
    target.editCode = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from views that
    // may outlive it.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
