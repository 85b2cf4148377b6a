/*
 * Takes the current password plus a new one typed twice, checks them locally and posts the current
 * and new values to "change_password.php". ButterKnife binds the fields in onCreate, and the
 * submit tap is routed to onViewClicked.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.ChangePasswordCallback;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.Map;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    public static final int requestCode = 0;
    @BindView(R.id.etp_password_changePasswordAcy)
    public EditTextPlus etp_password;
    @BindView(R.id.etp_newPassword_changePasswordAcy)
    public EditTextPlus etp_newPassword;
    @BindView(R.id.etp_confirmPassword_changePasswordAcy)
    public EditTextPlus etp_confirmPassword;

    public String password;
    public String newPassword;
    public String confirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so both values are already in place while the base class's
        // onCreate runs.
        requestTag = this;
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_change_password);

        // The EditTextPlus fields stay null until this bind call runs.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    /*
     *
     *  RESUME METHOD
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this,"Change Password");
    }

    @OnClick(R.id.tv_submit_changePasswordAcy)
    public void onViewClicked() {
        password = etp_password.getText().toString();
        newPassword = etp_newPassword.getText().toString();
        confirmPassword = etp_confirmPassword.getText().toString();

        //check password
        if (!AppUtils.validateInput(3, password)) {
            // Returns before the loading dialog is shown or anything is sent when the current
            // password fails validation.
            return;
        }

        //check password match
        if (!AppUtils.validatePasswordMatch(newPassword, confirmPassword)) {
            return;
        }

        // Shown only once both local checks have passed.
        loadingDialog.showSafely();

        //build params
        Map<String, String> params = AppUtils.getCommonParams();
        // The confirmation value is never sent; it is only compared with the new password locally.
        params.put("password", password);
        params.put("newpassword", newPassword);

        // The callback is given this activity to handle the server's reply.
        DeepLinkUtils.postForm("change_password.php",
                params,
                this,
                new ChangePasswordCallback(this));
    }
}
