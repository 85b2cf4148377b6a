/*
 * Connects SetPasswordActivity to its inflated layout. The constructor fills the two password
 * EditText fields and attaches debouncing click listeners to the back and confirm views. It keeps
 * those views in fields so unbind can remove the listeners later. unbind nulls target before
 * touching anything, so calling it a second time throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  public SetPasswordActivity target;

  public View viewIvBack;

  public View viewTvConfirm;

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // the EditText type.
    target.etPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_check_password, "field 'etCheckPassword'"), R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    viewTvConfirm = view;
    // Debouncing drops quick repeat taps on confirm, which limits duplicate set_password posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at the guard rather than touching cleared
    // views.
    this.target = null;

    target.etPassword = null;
    target.etCheckPassword = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
