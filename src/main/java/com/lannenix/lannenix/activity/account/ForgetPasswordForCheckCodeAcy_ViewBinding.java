/*
 * Connects ForgetPasswordForCheckCodeAcy to its layout. The constructor looks up required views in
 * source, stores them in the activity's package-visible fields and routes clicks on the captcha
 * frame and the next button to onViewClicked. unbind clears those fields and listeners.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;

public class ForgetPasswordForCheckCodeAcy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a second call.
     */
    private ForgetPasswordForCheckCodeAcy target;
    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View                          getVerificationCodeView;
    private View                          nextView;

    public ForgetPasswordForCheckCodeAcy_ViewBinding(final ForgetPasswordForCheckCodeAcy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.etp_account = Utils.findRequiredViewAsType(source, R.id.etp_account_forgetPasswordForCheckCodeAcy, "field 'etp_account'", EditTextPlus.class);
        target.etp_verificationCode = Utils.findRequiredViewAsType(source, R.id.etp_verificationCode_forgetPasswordForCheckCodeAcy, "field 'etp_verificationCode'", EditTextPlus.class);
        target.cpv_verificationCodeLoading = Utils.findRequiredViewAsType(source, R.id.cpv_verificationCodeLoading_forgetPasswordForCheckCodeAcy, "field 'cpv_verificationCodeLoading'", CircleProgressView.class);
        target.iv_verificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verificationCode_forgetPasswordForCheckCodeAcy, "field 'iv_verificationCode'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_getVerificationCode_forgetPasswordForCheckCodeAcy, "method 'onViewClicked'");
        getVerificationCodeView = view;
        // Debouncing drops a click that follows another debounced click too quickly, limiting how
        // often a captcha request can be fired by repeated tapping.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both click views share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_next_forgetPasswordForCheckCodeAcy, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordForCheckCodeAcy target = this.target;
        // A second unbind throws instead of failing on the null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etp_account = null;
        target.etp_verificationCode = null;
        target.cpv_verificationCodeLoading = null;
        target.iv_verificationCode = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
