/*
 * Connects ScanLoginActivity to its inflated layout. The constructor looks up the username label
 * and three clickable views in source. It keeps the clickable views in fields so unbind can detach
 * their listeners. Each click goes through a debouncing listener to the matching handler on the
 * activity. unbind clears target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  public ScanLoginActivity target;

  public View viewIvBack;

  public View viewTvLogin;

  public View viewTvCancel;

  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView checks
    // that the view is a TextView.
    target.tvLoginUser = Utils.castView(Utils.findRequiredView(source, R.id.tv_login_user, "field 'tvLoginUser'"), R.id.tv_login_user, "field 'tvLoginUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate confirmLogin
    // requests from one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onTvLoginClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTvLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override public void unbind() {
    ScanLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above instead of nulling fields
    // twice.
    this.target = null;

    target.tvLoginUser = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
