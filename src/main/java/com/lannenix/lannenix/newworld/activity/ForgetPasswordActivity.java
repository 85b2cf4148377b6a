/*
 * Lets a user reset a password by account. tv_send requests a verification code with a GET to
 * ajax_unlogin.php, and tv_submit posts account, code and new password to the same endpoint. The
 * send button mirrors GetCodeCountDownService.instanceCount: onCreate reads it once, and every
 * CountDownMessageEvent delivered on the main thread refreshes it, so a running countdown shows
 * when the screen is reopened. The activity is registered with EventBus from onCreate to
 * onDestroy, and responses are handled by the two callback classes it passes along.
 */
package com.lannenix.lannenix.newworld.activity;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.listener3.ForgetPasswordLayoutListener;
import app.ui.listener3.ForgetPasswordResultCallback;
import app.ui.listener3.ForgetPasswordSendCodeCallback;
import app.display.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.cl_scroll)
    public ConstraintLayout clScroll;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.edit_phone_email)
    public LoginEditLayout editPhoneEmail;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.edit_new_password)
    public LoginEditLayout editNewPassword;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any event arrives, so a countdown already running when the screen opens is
        // shown at once.
        updateSendButton();

        // This registration is paired with the unregister in onDestroy; without it the bus would
        // keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // The layout listener is given this activity and runs on each global layout pass of the
        // window.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ForgetPasswordLayoutListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        updateSendButton();
    }

    /**
     * A positive count disables the button and shows the seconds left, so 42 gives "42 s"; zero or
     * less re-enables it with the obtain label.
     */
    public final void updateSendButton() {
        if (GetCodeCountDownService.instanceCount > 0) { // 在做倒计时
            tvSend.setEnabled(false);
            tvSend.setText(GetCodeCountDownService.instanceCount + " s");
        } else {
            tvSend.setEnabled(true);
            tvSend.setText(R.string.obtain);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this, "Forget Password");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts the scroll container back at its untranslated position when the screen stops being
        // visible.
        clScroll.setTranslationY(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        String account = editPhoneEmail.getText().toString();
        // An empty account stops here, before any loading dialog or request.
        if (!AppUtils.validateNotEmpty(account, R.string.account_require)) { return; }

        // The dialog is handed to the request together with the callback.
        LoadingDialogFragment loadingDialogFragment = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_verify_code");
        params.put("code_type", "reset_pwd");
        params.put("account", account);
        DeepLinkUtils.sendGetWithParams("ajax_unlogin.php",
                params,
                loadingDialogFragment,
                new ForgetPasswordSendCodeCallback(this, Basic.class));
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        String account = editPhoneEmail.getText().toString();
        if (!AppUtils.validateNotEmpty(account, R.string.account_require)) { return; }

        String code = editCode.getText().toString();
        // Checks run in the order account, code, password, and the first failure returns before
        // the loading dialog appears.
        if (!AppUtils.validateInput(2, code)) { return; }

        String newPassword = editNewPassword.getText().toString();
        if (!AppUtils.validateInput(3, newPassword)) { return; }

        LoadingDialogFragment loadingDialogFragment = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "reset_password");
        params.put("account", account);
        params.put("verify_code", code);
        params.put("password", newPassword);
        // Reset data goes as a POST form, unlike the code request, which sends its parameters with
        // GET.
        DeepLinkUtils.postForm("ajax_unlogin.php",
                params,
                loadingDialogFragment,
                new ForgetPasswordResultCallback(this, Basic.class));
    }
}
