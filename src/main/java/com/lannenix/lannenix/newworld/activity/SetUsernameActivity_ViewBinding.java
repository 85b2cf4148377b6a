/*
 * Connects SetUsernameActivity to its inflated layout. The constructor fills the username field
 * and attaches debouncing click listeners to the back and confirm views. It keeps those views in
 * fields for unbind. unbind nulls target first, so a second call throws IllegalStateException, and
 * then detaches both listeners.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SetUsernameActivity_ViewBinding implements Unbinder {
  public SetUsernameActivity target;

  public View viewIvBack;

  public View viewTvConfirm;

  public SetUsernameActivity_ViewBinding(final SetUsernameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // the EditText type.
    target.etUsername = Utils.castView(Utils.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    viewTvConfirm = view;
    // Debouncing drops quick repeat taps, so confirm opens at most one check dialog per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override public void unbind() {
    SetUsernameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first sends any repeat unbind to the guard above.
    this.target = null;

    target.etUsername = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
