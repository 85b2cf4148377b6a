/*
 * Runs SMS login. Tapping send validates the phone number, shows a loading dialog and requests a
 * login code, passing the response to SmsLoginCallback together with the account. Like the
 * registration screen, it reads the static countdown in GetCodeCountDownService and refreshes on
 * each CountDownMessageEvent, so a countdown started on either screen shows on both send buttons.
 * Confirming a dialog tagged "phone_register" opens RegisterActivity with the stored phone.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.content.Intent;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;
import app.login.sms.SmsLoginCallback;
import app.display.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.util.Map;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短信登录
 */
public class SmsLoginFragment extends BaseFragment {

    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.edit_phone)
    public LoginEditLayout editPhone;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    /**
     * Passed to RegisterActivity under the "phone" key, which is the same key
     * PhoneRegisterFragment reads from its arguments.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    public void onConfirm(DialogFragment fragment) {
        super.onConfirm(fragment);
        // Dialogs with any other tag get only the base handling.
        if ("phone_register".equals(fragment.getTag())) {
            startActivity(new Intent(getContext(), RegisterActivity.class).putExtra("phone", phone));
            // Cleared after use, so a later confirm does not reuse an old number.
            phone = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        refreshCountDownButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {

        final String account = editPhone.getText().toString();
        if (!AppUtils.validateInput(INITIAL_VALUE, account)) {
            return;
        }
        LoadingDialogFragment dialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_verify_code");
        // Uses code_type "login" here versus "reg" on the registration screen; the rest of the
        // request is the same.
        params.put("code_type", "login");
        params.put("account", account);
        DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", params, dialogFragment, new SmsLoginCallback(this, Basic.class, account));
    }

    @Override
    public void initViews() {
        // Sets the button before registering for events, so a countdown that is already running
        // shows at once.
        refreshCountDownButton();
        EventBus.getDefault().register(this);
    }

    public final void refreshCountDownButton() {

        if (GetCodeCountDownService.instanceCount > 0) {
            tvSend.setEnabled(false);
            tvSend.setText(GetCodeCountDownService.instanceCount + " s");
        } else {
            tvSend.setEnabled(true);
            tvSend.setText(R.string.obtain);
        }
    }
}
