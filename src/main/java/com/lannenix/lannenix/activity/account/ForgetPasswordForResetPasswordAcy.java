/*
 * Second screen of password recovery. It asks the server to send a reset verification code, starts
 * GetCodeCountDownService and shows the remaining seconds from CountDownMessageEvent on the
 * get-code view. It then posts the code and new password with action reset_pwd. On success it
 * posts ResetPasswordSuccessMessageEvent, which finishes the check-code screen, and finishes
 * itself. At creation, the static instanceCount decides whether a running countdown is shown or a
 * new code is requested right away.
 */
package com.lannenix.lannenix.activity.account;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ResetPasswordSuccessMessageEvent;
import com.lannenix.lannenix.service.GetCodeCountDownService;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordForResetPasswordAcy extends BaseActivity {

    EditTextPlus    etp_verificationCode;
    TextView        tv_getVerificationCode;
    EditTextPlus    etp_password;
    EditTextPlus    etp_confirmPassword;
    /**
     * These three are read from the inputs in onViewClicked; confirmPassword is only used for
     * validation.
     */
    private String  verificationCode;
    private String  password;
    private String  confirmPassword;

    private void sendResetCode() {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        // Only the common params and the action are sent; no account is added here.
        params.put("action", "get_reset_pwd_verify_code");

        DeepLinkUtils.postForm("ajax_unlogin.php", params, this, new JsonResponseCallback<Basic>(Basic.class) {
            @Override
            public void handleSuccess(Basic basic) {
                loadingDialog.dismissSafely();
                if (basic == null) return;
                // The server message is shown for both success and rejection.
                ToastUtils.showToast(ForgetPasswordForResetPasswordAcy.this, basic.getMsg());
                if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                    // The view stays unclickable and selected until countDown sees zero seconds
                    // left.
                    tv_getVerificationCode.setClickable(false);
                    tv_getVerificationCode.setSelected(true);
                    Intent serviceIntent = new Intent(ForgetPasswordForResetPasswordAcy.this, GetCodeCountDownService.class);
                    startService(serviceIntent);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(ForgetPasswordForResetPasswordAcy.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * For example, instanceCount 42 shows the get_code text followed by "(42)" and blocks clicks.
     * Zero or less sends a new request, so opening the screen with no running countdown asks for a
     * code at once.
     */
    private void refreshCountDown() {
        long remainSeconds = GetCodeCountDownService.instanceCount;
        if (remainSeconds > 0) {
            tv_getVerificationCode.setClickable(false);
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + remainSeconds + ")");
            tv_getVerificationCode.setSelected(true);
        } else {
            sendResetCode();
        }
    }

    private void submitResetPassword() {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "reset_pwd");
        params.put("verify_code", verificationCode);
        params.put("password", password);
        DeepLinkUtils.postForm("ajax_unlogin.php", params, this, new JsonResponseCallback<Basic>(Basic.class) {
            @Override
            public void handleSuccess(Basic basic) {
                loadingDialog.dismissSafely();
                if (basic == null) return;
                ToastUtils.showToast(ForgetPasswordForResetPasswordAcy.this, basic.getMsg());
                if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                    // Posted before finish so the still-registered check-code activity receives it
                    // and closes too.
                    EventBus.getDefault().post(new ResetPasswordSuccessMessageEvent());
                    finish();
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(ForgetPasswordForResetPasswordAcy.this, R.string.toast_internet_error);
            }
        });
    }

    // Cancelling the dialog cancels the requests started by this activity.
    private void showLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.showSafely();
        } else {
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    DeepLinkUtils.cancelRequestsByTag(ForgetPasswordForResetPasswordAcy.this);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_forget_password_for_reset_password);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Must follow bind and register because it touches tv_getVerificationCode and may start
        // the countdown whose events countDown handles.
        refreshCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerificationCode_forgetPasswordForResetPasswordAcy:
                // Reached when the view is clickable; sendResetCode and refreshCountDown turn
                // clicks off during a countdown.
                sendResetCode();
                break;
            case R.id.tv_confirm_forgetPasswordForResetPasswordAcy:
                verificationCode = etp_verificationCode.getText().toString();
                // Leaves without a request when AppUtils.validateInput rejects the code.
                if (!AppUtils.validateInput(2, verificationCode)) return;

                password = etp_password.getText().toString();
                confirmPassword = etp_confirmPassword.getText().toString();
                // Leaves without a request when AppUtils.validatePassword rejects the two
                // passwords.
                if (!AppUtils.validatePassword(password, confirmPassword)) return;

                submitResetPassword();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        // Positive seconds only update the label. At zero or below the plain label returns and the
        // view becomes selectable and clickable again.
        if (event.getRemainSecond() > 0) {
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + event.getRemainSecond() + ")");
        } else {
            tv_getVerificationCode.setText(R.string.get_code);
            tv_getVerificationCode.setSelected(false);
            tv_getVerificationCode.setClickable(true);
        }
    }
}
