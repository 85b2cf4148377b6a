/*
 * First screen of a password-recovery flow. The user types an account and a captcha code, which
 * are posted to "ajax_unlogin.php" with action verify_checkcode; on success the reset-password
 * screen is opened. The captcha image is requested through KeyboardUtils.getCaptcha and comes back
 * later as a HttpRequestResultMessageEvent tagged "getCaptcha", so isRefreshingCaptcha spans the
 * time between the request and that event. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. It finishes itself when a ResetPasswordSuccessMessageEvent arrives, so
 * the flow closes once the reset screen succeeds.
 */
package com.lannenix.lannenix.activity.account;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ResetPasswordSuccessMessageEvent;
import com.lannenix.lannenix.util.KeyboardUtils;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordForCheckCodeAcy extends BaseActivity {
    EditTextPlus    etp_account;
    EditTextPlus    etp_verificationCode;
    CircleProgressView cpv_verificationCodeLoading;
    ImageView       iv_verificationCode;
    /**
     * Set before a captcha request and cleared only by httpRequestResultMessageEvent; while it is
     * true, refreshCaptcha returns without doing anything.
     */
    private boolean isRefreshingCaptcha;
    /**
     * Copied from the input fields in onViewClicked just before verifyCheckCode reads them.
     */
    private String  account;
    private String  checkCode;

    private void verifyCheckCode() {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "verify_checkcode");
        params.put("account", account);
        params.put("checkcode", checkCode);
        // The activity is passed as the request's third argument, the same object the loading
        // dialog's cancel listener hands to cancelRequestsByTag.
        DeepLinkUtils.postForm("ajax_unlogin.php", params, this, new JsonResponseCallback<Basic>(Basic.class) {
            @Override
            public void handleSuccess(Basic basic) {
                // Dismissed before any other check, so the dialog closes even when the parsed body
                // is null.
                loadingDialog.dismissSafely();
                // A null body ends here with no toast and no captcha refresh.
                if (basic == null) return;
                if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                    DeepLinkUtils.startActivity(ForgetPasswordForCheckCodeAcy.this, ForgetPasswordForResetPasswordAcy.class);
                } else {
                    ToastUtils.showToast(ForgetPasswordForCheckCodeAcy.this, basic.getMsg());
                    // A rejected code gets a new captcha image before the user tries again.
                    refreshCaptcha();
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                // Network failures keep the current captcha image.
                ToastUtils.showToast(ForgetPasswordForCheckCodeAcy.this, R.string.toast_internet_error);
            }
        });
    }

    private void refreshCaptcha() {
        if (isRefreshingCaptcha) return;
        isRefreshingCaptcha = true;
        // Spinner shown and image hidden until the result event swaps them back.
        setLoadingAndCaptchaVisibility(View.VISIBLE, View.GONE);
        KeyboardUtils.getCaptcha(this);
    }

    // Cancelling the dialog cancels the requests started by this activity.
    private void showLoadingDialog() {
        // loadingDialog comes from BaseActivity; it is created on the first call and reused by
        // later calls.
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.showSafely();
        } else {
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    DeepLinkUtils.cancelRequestsByTag(ForgetPasswordForCheckCodeAcy.this);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_forget_password_for_check_code);
        ButterKnife.bind(this);
        // Needed for both @Subscribe methods below; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including first start and coming back from the
        // reset screen.
        refreshCaptcha();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_getVerificationCode_forgetPasswordForCheckCodeAcy:
                refreshCaptcha();
                break;
            case R.id.tv_next_forgetPasswordForCheckCodeAcy:
                account = etp_account.getText().toString();
                // Leaves the handler without a request when AppUtils.checkNotBlank rejects the
                // account.
                if (!AppUtils.checkNotBlank(account, R.string.account_require)) return;

                checkCode = etp_verificationCode.getText().toString();
                // Also leaves without a request when AppUtils.validateInput rejects the code.
                if (!AppUtils.validateInput(1, checkCode)) return;

                verifyCheckCode();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // The sponsor check by identity drops captcha results meant for other screens that share
        // the same tag.
        if (event.getHttpRequestTag().equals("getCaptcha") && event.getSponsor() == this) {
            isRefreshingCaptcha = false;
            if (event.isSuccess()) {
                setLoadingAndCaptchaVisibility(View.GONE, View.VISIBLE);
                iv_verificationCode.setImageBitmap(event.getBitmap());
            } else {
                // On failure both views are hidden; the flag is already cleared, so a tap on the
                // frame can retry.
                setLoadingAndCaptchaVisibility(View.GONE, View.GONE);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordSuccess(ResetPasswordSuccessMessageEvent event) {
        finish();
    }

    private void setLoadingAndCaptchaVisibility(int loadIngViewVisibility, int captchaViewVisibility) {
        cpv_verificationCodeLoading.setVisibility(loadIngViewVisibility);
        iv_verificationCode.setVisibility(captchaViewVisibility);
    }
}
