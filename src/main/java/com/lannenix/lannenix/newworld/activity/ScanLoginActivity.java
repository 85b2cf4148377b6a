/*
 * Shows which account a scanned login request will sign in, then posts the user's choice to the
 * server. onCreate reads the "token" extra and the stored user info and builds a label with the
 * username coloured. The back key, the back icon and the cancel button all call confirmLogin(1),
 * and the login button calls confirmLogin(0). Each call sends action "scan_login" with the same
 * token to ajax.php. The screen closes only after the server returns a non-null body; a network
 * failure leaves it open with a toast.
 */
package com.lannenix.lannenix.newworld.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;

import okhttp3.Call;

// Lets the logged-in user confirm or cancel a scan login request.
public class ScanLoginActivity extends BaseActivity {
    @BindView(R.id.tv_login_user) public TextView tvLoginUser;

    /**
     * Read once in onCreate and sent unchanged with every confirmLogin request; it is null if the
     * launching intent had no "token" extra.
     */
    public String token;
    public UserInfoEntity userInfo;

    @Override public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        token = getIntent().getStringExtra("token");

        userInfo = DeepLinkUtils.loadUserInfo();

        String username = userInfo.getUsername();
        String data = String.format(getString(R.string.scan_login_user),
                username);
        SpannableStringBuilder ssb = new SpannableStringBuilder(data);
        // The colour span covers the first place the username appears in the formatted text. For
        // example, with a format of "Log in as %s" and username "amy", start is 10 and end is 13.
        int start = data.indexOf(username);
        int end = start + username.length();
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ScanLoginActivity.this, R.color.text_gray_800)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLoginUser.setText(ssb);
    }

    @Override public void onResume() {
        super.onResume();
        AppUtils.logScreenView(ScanLoginActivity.this, this, "Scan Login");
    }

    /**
     * super is not called, so the back key does not close the screen directly. It sends a cancel
     * request, and the screen finishes from the response handler.
     */
    @Override public void onBackPressed() {
        confirmLogin(1);
    }

    @OnClick(R.id.iv_back) public void onIvBackClicked() {
        confirmLogin(1);
    }

    @OnClick(R.id.tv_cancel) public void onTvCancelClicked() {
        confirmLogin(1);
    }

    @OnClick(R.id.tv_login) public void onTvLoginClicked() {
        confirmLogin(0);
    }

    public final void confirmLogin(int isCancelLogin) {
        LoadingDialogFragment progressDialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "scan_login");
        // 0 maps to "1" (confirm), and any other value maps to "2".
        params.put("confirm_login", isCancelLogin == 0 ? "1" : "2");
        params.put("token", token);

        DeepLinkUtils.postForm("ajax.php", params,
                progressDialogFragment, new JsonResponseCallback<Basic>(Basic.class) {

                    @Override public void handleFailure(Call call, Exception e) {
                        dismissLoading();
                        ToastUtils.showToast(ScanLoginActivity.this, R.string.toast_internet_error);
                    }

                    @Override public void handleSuccess(Basic data) {
                        dismissLoading();
                        // A null body only dismisses the loading dialog, and the screen stays
                        // open.
                        if (data != null) {
                            // A non-success result shows the server message, but the screen still
                            // finishes on the next line.
                            if (!"success".equals(data.getResult())) {
                                ToastUtils.showToastText(ScanLoginActivity.this, data.getMsg());
                            }

                            ScanLoginActivity.this.finish();
                        }
                    }
                });
    }
}
