/*
 * Connects ForgetPasswordForResetPasswordAcy to its layout. The constructor fills the activity's
 * view fields from source and routes clicks on the get-code view and the confirm button to
 * onViewClicked. unbind clears the fields and removes both listeners.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.EditTextPlus;

public class ForgetPasswordForResetPasswordAcy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a second call.
     */
    private ForgetPasswordForResetPasswordAcy target;
    private View                              getVerificationCodeView;
    private View                              confirmView;

    public ForgetPasswordForResetPasswordAcy_ViewBinding(final ForgetPasswordForResetPasswordAcy target, View source) {
        this.target = target;

        View view;
        target.etp_verificationCode = Utils.findRequiredViewAsType(source, R.id.etp_verificationCode_forgetPasswordForResetPasswordAcy, "field 'etp_verificationCode'", EditTextPlus.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_getVerificationCode_forgetPasswordForResetPasswordAcy, "field 'tv_getVerificationCode' and method 'onViewClicked'");
        target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode_forgetPasswordForResetPasswordAcy, "field 'tv_getVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Required lookups throw when the id is missing or the view has another type.
        target.etp_password = Utils.findRequiredViewAsType(source, R.id.etp_password_forgetPasswordForResetPasswordAcy, "field 'etp_password'", EditTextPlus.class);
        target.etp_confirmPassword = Utils.findRequiredViewAsType(source, R.id.etp_confirmPassword_forgetPasswordForResetPasswordAcy, "field 'etp_confirmPassword'", EditTextPlus.class);
        // The confirm button has no field, only a listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm_forgetPasswordForResetPasswordAcy, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordForResetPasswordAcy target = this.target;
        // A second unbind throws instead of failing on the null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etp_verificationCode = null;
        target.tv_getVerificationCode = null;
        target.etp_password = null;
        target.etp_confirmPassword = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
