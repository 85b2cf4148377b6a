/*
 * Binds the login screen's views into a LoginAcy and forwards their events to it, using
 * ButterKnife's lookup helpers. The constructor looks up each view by id, stores most of them in
 * the activity's fields, and attaches listeners that call target.onViewClicked or
 * target.onViewTouched. Each view that receives a listener is also kept in a field of this class,
 * so unbind can later detach that listener. unbind clears the activity's view fields and then
 * removes every listener; it may run only once per binding.
 */
package com.lannenix.lannenix.activity.account;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

public class LoginAcy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private LoginAcy target;

  /**
   * This field and the twelve below hold only the views that got a listener, so unbind can detach
   * them. Several of these views, such as the account and password input layouts, have no field in
   * the activity, so this class holds the only reference.
   */
  private View getVerificationCodeView;

  private View verificationCodeInputView;

  private View containerView;

  private View rootView;

  private View commonLoginView;

  private View signUpByEmailView;

  private View accountInputView;

  private View accountDividerView;

  private View passwordInputView;

  private View passwordDividerView;

  private View forgetPasswordView;

  private View loginByFaceBookView;

  private View signUpByPhoneNumberView;

  /**
   * Touch listeners are attached without calling performClick, which is what this lint suppression
   * covers.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LoginAcy_ViewBinding(LoginAcy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted description is used in that error message.
    target.etp_account = Utils.findRequiredViewAsType(source, R.id.etp_account_loginAcy, "field 'etp_account'", EditTextPlus.class);
    target.etp_password = Utils.findRequiredViewAsType(source, R.id.etp_password_loginAcy, "field 'etp_password'", EditTextPlus.class);
    target.cpv_verificationCodeLoading = Utils.findRequiredViewAsType(source, R.id.cpv_verificationCodeLoading_loginAcy, "field 'cpv_verificationCodeLoading'", CircleProgressView.class);
    // The lookup and the cast are separate steps because this one view both fills a field and gets
    // a click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.fl_getVerificationCode_loginAcy, "field 'fl_verificationCode' and method 'onViewClicked'");
    target.fl_verificationCode = Utils.castView(view, R.id.fl_getVerificationCode_loginAcy, "field 'fl_verificationCode'", FrameLayout.class);
    getVerificationCodeView = view;
    // The listener captures the constructor's target parameter, not this.target, so the activity
    // stays reachable from the view until the listener is removed. DebouncingOnClickListener
    // filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etp_verificationCode = Utils.findRequiredViewAsType(source, R.id.etp_verificationCode_loginAcy, "field 'etp_verificationCode'", EditTextPlus.class);
    target.v_verificationCodeDivider = Utils.findRequiredView(source, R.id.v_verificationCodeDivider_loginAcy, "field 'v_verificationCodeDivider'");
    target.iv_verificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verificationCode_loginAcy, "field 'iv_verificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.til_verificationCode_loginAcy, "field 'til_verificationCode' and method 'onViewClicked'");
    target.til_verificationCode = Utils.castView(view, R.id.til_verificationCode_loginAcy, "field 'til_verificationCode'", TextInputLayout.class);
    verificationCodeInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_container_loginAcy, "field 'cl_container' and method 'onViewTouched'");
    target.cl_container = Utils.castView(view, R.id.cl_container_loginAcy, "field 'cl_container'", ConstraintLayout.class);
    containerView = view;
    // Whatever onViewTouched returns is handed back to the framework. A true value consumes the
    // touch event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_loginAcy, "field 'll_root' and method 'onViewTouched'");
    target.ll_root = Utils.castView(view, R.id.ll_root_loginAcy, "field 'll_root'", LinearLayout.class);
    rootView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commonLogin_loginAcy, "field 'tv_commonLogin' and method 'onViewClicked'");
    target.tv_commonLogin = Utils.castView(view, R.id.tv_commonLogin_loginAcy, "field 'tv_commonLogin'", TextView.class);
    commonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_signUpByEmail_loginAcy, "field 'tvp_signUpByEmail' and method 'onViewClicked'");
    target.tvp_signUpByEmail = Utils.castView(view, R.id.tvp_signUpByEmail_loginAcy, "field 'tvp_signUpByEmail'", TextViewPlus.class);
    signUpByEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v_signUpLeftDivider = Utils.findRequiredView(source, R.id.v_signUpLeftDivider_loginAcy, "field 'v_signUpLeftDivider'");
    // Only a listener is bound for this view, because the activity has no field for it. The
    // description mentions just the method for the same reason.
    view = Utils.findRequiredView(source, R.id.til_account_loginAcy, "method 'onViewClicked'");
    accountInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_accountDivider_loginAcy, "method 'onViewClicked'");
    accountDividerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.til_password_loginAcy, "method 'onViewClicked'");
    passwordInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_passwordDivider_loginAcy, "method 'onViewClicked'");
    passwordDividerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword_loginAcy, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_loginByFaceBook_loginAcy, "method 'onViewClicked'");
    loginByFaceBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_signUpByPhoneNumber_loginAcy, "method 'onViewClicked'");
    signUpByPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches the screen in two passes. It first drops the activity's references to views, then
   * removes each listener so the views stop holding the activity through the captured target.
   */
  @Override
  public void unbind() {
    LoginAcy target = this.target;
    // A second call finds target already null and throws instead of touching the view fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a later unbind call fails at the
    // check above.
    this.target = null;

    target.etp_account = null;
    target.etp_password = null;
    target.cpv_verificationCodeLoading = null;
    target.fl_verificationCode = null;
    target.etp_verificationCode = null;
    target.v_verificationCodeDivider = null;
    target.iv_verificationCode = null;
    target.til_verificationCode = null;
    target.cl_container = null;
    target.ll_root = null;
    target.tv_commonLogin = null;
    target.tvp_signUpByEmail = null;
    target.v_signUpLeftDivider = null;

    // Passing null replaces the debounced listener. Without this, the view would keep a path to
    // the activity after unbind.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    verificationCodeInputView.setOnClickListener(null);
    verificationCodeInputView = null;
    // These two views had touch listeners, not click listeners, so setOnTouchListener is what
    // detaches them.
    containerView.setOnTouchListener(null);
    containerView = null;
    rootView.setOnTouchListener(null);
    rootView = null;
    commonLoginView.setOnClickListener(null);
    commonLoginView = null;
    signUpByEmailView.setOnClickListener(null);
    signUpByEmailView = null;
    accountInputView.setOnClickListener(null);
    accountInputView = null;
    accountDividerView.setOnClickListener(null);
    accountDividerView = null;
    passwordInputView.setOnClickListener(null);
    passwordInputView = null;
    passwordDividerView.setOnClickListener(null);
    passwordDividerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginByFaceBookView.setOnClickListener(null);
    loginByFaceBookView = null;
    signUpByPhoneNumberView.setOnClickListener(null);
    signUpByPhoneNumberView = null;
  }
}
