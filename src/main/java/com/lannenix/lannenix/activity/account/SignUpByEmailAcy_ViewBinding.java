/*
 * Connects a SignUpByEmailAcy instance to its inflated layout. The constructor finds each required
 * view in source by id and stores the typed views in the target's fields. It then attaches
 * listeners that send clicks to target.onViewClicked and touches to target.onViewTouched. Each
 * view that gets a listener is also kept in a private field so that unbind can detach it later.
 * unbind clears the target's view fields and these references, and works once per binding; a
 * second call throws IllegalStateException.
 */
package com.lannenix.lannenix.activity.account;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;

public class SignUpByEmailAcy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private SignUpByEmailAcy target;

  /**
   * Holds the root layout that got the touch listener; this and the View fields below exist only
   * so unbind can remove their listeners.
   */
  private View llRootTouchView;

  private View toolbarRightView;

  private View getCodeView;

  private View confirmView;

  private View facebookView;

  private View phoneView;

  private View bottomTouchView;

  @SuppressLint("ClickableViewAccessibility")
  public SignUpByEmailAcy_ViewBinding(SignUpByEmailAcy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and puts
    // the quoted description in its message, so a layout without any of these ids stops
    // construction.
    target.etp_email = Utils.findRequiredViewAsType(source, R.id.etp_email_signUpByEmailAcy, "field 'etp_email'", EditTextPlus.class);
    target.etp_userName = Utils.findRequiredViewAsType(source, R.id.etp_userName_signUpByEmailAcy, "field 'etp_userName'", EditTextPlus.class);
    target.etp_password = Utils.findRequiredViewAsType(source, R.id.etp_password_signUpByEmailAcy, "field 'etp_password'", EditTextPlus.class);
    target.etp_confirmPassword = Utils.findRequiredViewAsType(source, R.id.etp_confirmPassword_signUpByEmailAcy, "field 'etp_confirmPassword'", EditTextPlus.class);
    target.etp_verificationCode = Utils.findRequiredViewAsType(source, R.id.etp_verificationCode_signUpByEmailAcy, "field 'etp_verificationCode'", EditTextPlus.class);
    target.cpv_verificationCodeLoading = Utils.findRequiredViewAsType(source, R.id.cpv_verificationCodeLoading_signUpByEmailAcy, "field 'cpv_verificationCodeLoading'", CircleProgressView.class);
    target.iv_verificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verificationCode_signUpByEmailAcy, "field 'iv_verificationCode'", ImageView.class);
    target.sv_top = Utils.findRequiredViewAsType(source, R.id.sv_top_signUpByEmailAcy, "field 'sv_top'", ScrollView.class);
    // The root layout is both a field and a touch source, so it is looked up once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_root_signUpByEmailAcy, "field 'll_root' and method 'onViewTouched'");
    target.ll_root = Utils.castView(view, R.id.ll_root_signUpByEmailAcy, "field 'll_root'", LinearLayout.class);
    llRootTouchView = view;
    // Returning the target's result lets onViewTouched decide whether the touch is consumed or
    // passed on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    // This id comes from the common toolbar layout, so onViewClicked receives the shared toolbar
    // id rather than a screen-specific one.
    view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
    toolbarRightView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click is bound to the verification-code container, not to the image or progress view
    // held in fields above.
    view = Utils.findRequiredView(source, R.id.fl_getVerificationCode_signUpByEmailAcy, "method 'onViewClicked'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_signUpByEmailAcy, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_signUpByFaceBook_signUpByEmailAcy, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_signUpByPhoneNumber_signUpByEmailAcy, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom area uses the same touch handler as the root, so a touch on either reaches
    // onViewTouched.
    view = Utils.findRequiredView(source, R.id.cl_bottom_signUpByEmailAcy, "method 'onViewTouched'");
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
    SignUpByEmailAcy target = this.target;
    // Reading target into a local lets the null check and the clearing use one value; a repeated
    // unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etp_email = null;
    target.etp_userName = null;
    target.etp_password = null;
    target.etp_confirmPassword = null;
    target.etp_verificationCode = null;
    target.cpv_verificationCodeLoading = null;
    target.iv_verificationCode = null;
    target.sv_top = null;
    target.ll_root = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released target.
    llRootTouchView.setOnTouchListener(null);
    llRootTouchView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    bottomTouchView.setOnTouchListener(null);
    bottomTouchView = null;
  }
}
