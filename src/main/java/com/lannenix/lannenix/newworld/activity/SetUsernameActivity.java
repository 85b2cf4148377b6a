/*
 * Lets the user change their username in two steps. onCreate fills the field and its hint from the
 * "username" extra. Confirm only validates that the field is not empty and shows a check dialog
 * tagged "checkSetUsername". The request to user_info.php with action "reset_username" is sent
 * from onCancel, and SetUsernameResponseCallback handles the reply.
 */
package com.lannenix.lannenix.newworld.activity;

import android.os.Bundle;
import android.widget.EditText;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.listener3.SetUsernameResponseCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

public class SetUsernameActivity extends BaseActivity {
    @BindView(R.id.et_username) public EditText etUsername;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same value serves as both the hint and the starting text, so the hint shows only
        // after the user clears the field.
        String username = getIntent().getStringExtra("username");
        etUsername.setHint(username);
        etUsername.setText(username);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_set_username;
    }

    @Override public void onResume() {
        super.onResume();
        AppUtils.logScreenView(SetUsernameActivity.this, this, "Set Username");
    }

    @OnClick(R.id.iv_back) public void onIvBackClicked() {
        finish();
    }

    /**
     * Confirm only opens a check dialog. The request is sent from onCancel when the dialog tagged
     * "checkSetUsername" reports back.
     */
    @OnClick(R.id.tv_confirm) public void onTvConfirmClicked() {
        String username = etUsername.getText().toString();
        // An empty name stops here with the username_require message, and no dialog opens.
        if (!AppUtils.validateNotEmpty(username, R.string.username_require)) {
            return;
        }

        AlertDialogFragment.newInstance(getString(R.string.com_lannenix_tip_check_set_username), null
                , getString(R.string.cancel), getString(R.string.confirm))
                .show(getSupportFragmentManager(), "checkSetUsername");
    }

    @Override public void onCancel(DialogFragment dialog) {
        super.onCancel(dialog);
        String tag = dialog.getTag();
        // Other dialogs report through this same method, so the tag check keeps them from sending
        // a request.
        if ("checkSetUsername".equals(tag)) {
            // The field is read again at this point, and that value is what gets sent.
            String username = etUsername.getText().toString();
            LoadingDialogFragment progressDialogFragment = showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "reset_username");
            params.put("username", username);

            DeepLinkUtils.postForm("user_info.php", params,
                    progressDialogFragment, new SetUsernameResponseCallback(this, Basic.class, username));
        }
    }
}
