/*
 * Connects a SignUpByPhoneAcy instance to its inflated layout. The constructor finds each required
 * view in source by id and assigns the typed views to the target's fields. It then attaches
 * debounced click listeners that call target.onViewClicked and touch listeners that call
 * target.onViewTouched. Views with listeners are kept in private fields so that unbind can detach
 * them. unbind clears everything once and throws IllegalStateException if called again.
 */
package com.lannenix.lannenix.activity.account;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.EditTextPlus;

public class SignUpByPhoneAcy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SignUpByPhoneAcy target;

  /**
   * This and the View fields below are kept only so unbind can remove the listeners set on them.
   */
  private View getCodeView;

  private View llRootTouchView;

  private View toolbarRightView;

  private View confirmView;

  private View facebookView;

  private View emailView;

  private View bottomTouchView;

  @SuppressLint("ClickableViewAccessibility")
  public SignUpByPhoneAcy_ViewBinding(SignUpByPhoneAcy target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, with the quoted description
    // in the message, so the layout must define every id used here.
    target.etp_phone = Utils.findRequiredViewAsType(source, R.id.etp_phone_signUpByPhoneAcy, "field 'etp_phone'", EditTextPlus.class);
    target.etp_verificationCode = Utils.findRequiredViewAsType(source, R.id.etp_verificationCode_signUpByPhoneAcy, "field 'etp_verificationCode'", EditTextPlus.class);
    // The get-code text is both a field and a click source, so it is found once as a View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode_signUpByPhoneAcy, "field 'tv_getVerificationCode' and method 'onViewClicked'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode_signUpByPhoneAcy, "field 'tv_getVerificationCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores clicks until its reset runs on the main thread, so a quick
    // double tap cannot request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etp_userName = Utils.findRequiredViewAsType(source, R.id.etp_userName_signUpByPhoneAcy, "field 'etp_userName'", EditTextPlus.class);
    target.etp_password = Utils.findRequiredViewAsType(source, R.id.etp_password_signUpByPhoneAcy, "field 'etp_password'", EditTextPlus.class);
    target.etp_confirmPassword = Utils.findRequiredViewAsType(source, R.id.etp_confirmPassword_signUpByPhoneAcy, "field 'etp_confirmPassword'", EditTextPlus.class);
    target.sv_top = Utils.findRequiredViewAsType(source, R.id.sv_top_signUpByPhoneAcy, "field 'sv_top'", ScrollView.class);
    // The root takes a touch listener whose return value comes from onViewTouched, so that method
    // decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.ll_root_signUpByPhoneAcy, "field 'll_root' and method 'onViewTouched'");
    target.ll_root = Utils.castView(view, R.id.ll_root_signUpByPhoneAcy, "field 'll_root'", LinearLayout.class);
    llRootTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    // This id belongs to the common toolbar layout, so onViewClicked matches it by that shared id.
    view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_signUpByPhoneAcy, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_signUpByFaceBook_signUpByPhoneAcy, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Leads to the email sign-up case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvp_signUpByEmail_signUpByPhoneAcy, "method 'onViewClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom area shares the root's touch handler, so touches there follow the same keyboard
    // rule in onViewTouched.
    view = Utils.findRequiredView(source, R.id.cl_bottom_signUpByPhoneAcy, "method 'onViewTouched'");
    bottomTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpByPhoneAcy target = this.target;
    // A local copy lets the null check and the clearing use one value; a repeated unbind fails
    // here before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etp_phone = null;
    target.etp_verificationCode = null;
    target.tv_getVerificationCode = null;
    target.etp_userName = null;
    target.etp_password = null;
    target.etp_confirmPassword = null;
    target.sv_top = null;
    target.ll_root = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    llRootTouchView.setOnTouchListener(null);
    llRootTouchView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    bottomTouchView.setOnTouchListener(null);
    bottomTouchView = null;
  }
}
