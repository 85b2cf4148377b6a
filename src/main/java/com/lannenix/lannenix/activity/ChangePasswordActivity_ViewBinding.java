/*
 * Fills the change password screen's three input fields from a source view and sends taps on the
 * submit view to the activity's no-argument onViewClicked(). unbind nulls those fields and removes
 * the listener; calling it a second time throws.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.EditTextPlus;

/**
* 修改密码
*/
public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity target;

    public View submitView;

    /**
     * Each of the four ids must exist under source, since findRequiredView throws when one is
     * missing.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.etp_password_changePasswordAcy, "field 'etp_password'");
        target.etp_password = Utils.castView(view, R.id.etp_password_changePasswordAcy, "field 'etp_password'", EditTextPlus.class);

        view = Utils.findRequiredView(source, R.id.etp_newPassword_changePasswordAcy, "field 'etp_newPassword'");
        target.etp_newPassword = Utils.castView(view, R.id.etp_newPassword_changePasswordAcy, "field 'etp_newPassword'", EditTextPlus.class);

        view = Utils.findRequiredView(source, R.id.etp_confirmPassword_changePasswordAcy, "field 'etp_confirmPassword'");
        target.etp_confirmPassword = Utils.castView(view, R.id.etp_confirmPassword_changePasswordAcy, "field 'etp_confirmPassword'", EditTextPlus.class);

        // The submit view gets no activity field, so submitView is the only reference unbind can
        // use to clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit_changePasswordAcy, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no arguments, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etp_password = null;
        target.etp_newPassword = null;
        target.etp_confirmPassword = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer keeps the activity reachable.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
