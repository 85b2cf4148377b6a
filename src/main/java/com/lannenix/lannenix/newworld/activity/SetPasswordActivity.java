/*
 * Takes a new password typed twice and submits it. On confirm, AppUtils.validatePasswordMatch
 * checks the two fields. Only if that check passes does the screen show a loading dialog and post
 * action "set_password" to user_info.php. SetPasswordCallback receives the response, and the back
 * icon just finishes.
 */
package com.lannenix.lannenix.newworld.activity;

import android.widget.EditText;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.listener3.SetPasswordCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password) public EditText etPassword;
    @BindView(R.id.et_check_password) public EditText etCheckPassword;

    @Override public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override public void onResume() {
        super.onResume();
        AppUtils.logScreenView(SetPasswordActivity.this, this, "Set Password");
    }

    @OnClick(R.id.iv_back) public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_confirm) public void onTvConfirmClicked() {
        String password = etPassword.getText().toString();
        String checkPassword = etCheckPassword.getText().toString();
        // When validation fails, the method returns before any loading dialog or request, so
        // nothing reaches the server.
        if (!AppUtils.validatePasswordMatch(password, checkPassword)) {
            return;
        }

        LoadingDialogFragment progressDialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "set_password");
        // Only the first field is sent; the repeat field serves only for the local match check.
        params.put("password", password);

        DeepLinkUtils.postForm("user_info.php", params,
                progressDialogFragment, new SetPasswordCallback(this, Basic.class));
    }
}
