/*
 * Drives the email sign-up screen's request for a verification code. The send button mirrors a
 * countdown held in GetCodeCountDownService.instanceCount. Each CountDownMessageEvent posted on
 * EventBus refreshes the button on the main thread. The fragment registers with EventBus in
 * initViews and unregisters in onDestroy. Tapping send with a valid email issues a get_verify_code
 * request, whose reply goes to EmailRegisterCallback.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.display.AppUtils;
import app.ui.base.BaseFragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.login.sms.EmailRegisterCallback;
import app.deeplink.DeepLinkUtils;
import org.greenrobot.eventbus.EventBus;

public class EmailRegisterFragment extends BaseFragment {


    public static final int INITIAL_STATE = 0x0000;
    @BindView(R.id.edit_email)
    public LoginEditLayout editEmail;
    @BindView(R.id.edit_password)
    public LoginEditLayout editPassword;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_email_register;
    }

    @Override
    public void initViews() {
        // The button is set before any event arrives, so a countdown already running shows at
        // once.
        updateCountDown();
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        updateCountDown();
    }

    public final void updateCountDown() {
        // While seconds remain the button is disabled; e.g. instanceCount 42 shows "42 s". At zero
        // or below it is enabled with the obtain label.
        if (GetCodeCountDownService.instanceCount > 0L) {
            tvSend.setEnabled(false);
            tvSend.setText(GetCodeCountDownService.instanceCount + " s");
        } else {
            tvSend.setEnabled(true);
            tvSend.setText(R.string.obtain);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initViews, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        String email = editEmail.getText().toString();
        // An invalid email does nothing: no loading dialog and no request.
        if (AppUtils.isValidEmail(email)) {
            LoadingDialogFragment loading = showLoading();
            Map<String, String> map = AppUtils.getCommonParams();
            map.put("action", "get_verify_code");
            // Code type reg asks for a registration code, sent to the endpoint used without login.
            map.put("code_type", "reg");
            map.put("account", email);
            // The loading dialog is passed along with the request, and EmailRegisterCallback
            // handles the Basic reply.
            DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", map, loading
                    , new EmailRegisterCallback(this, Basic.class));
        }
    }
}
