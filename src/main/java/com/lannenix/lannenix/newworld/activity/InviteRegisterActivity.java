/*
 * Registers a new account by phone under an inviter. The inviter id comes from the launching
 * intent, tv_send asks ajax_unlogin.php for a code of type reg, and btn_register posts phone,
 * code, inviter, cart summary and install time to signup3.php. The send button follows
 * GetCodeCountDownService.instanceCount through CountDownMessageEvent updates delivered on the
 * main thread. The activity receives them while it is registered with EventBus, from onCreate to
 * onDestroy.
 */
package com.lannenix.lannenix.newworld.activity;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.listener3.InviteRegisterCallback;
import app.ui.listener3.InviteRegisterCodeCallback;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.InviteRegister;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class InviteRegisterActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    public LoginEditLayout editPhone;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    /**
     * Id of the inviting user; null when the intent has no invite_user_id extra, and replaced
     * whenever a new intent arrives.
     */
    public String inviteUserId;

    /**
     * Stores the id under invite_user_id, the key that onCreate and onNewIntent read back.
     */
    public static Intent newIntent(Context context, String inviteUserId){
        return MessageBuilders.createIntentWithExtra(context, InviteRegisterActivity.class, "invite_user_id", inviteUserId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        inviteUserId = getIntent().getStringExtra("invite_user_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this, "Invite Register");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_register;
    }

    /**
     * The button is refreshed only when an event arrives, so it keeps its layout state until the
     * first countdown event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        // A positive count disables the button and shows the remaining seconds, so 30 gives "30
        // s".
        if (GetCodeCountDownService.instanceCount > 0) { // 在做倒计时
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance that receives a new intent takes the new inviter id, so the next
        // registration sends it.
        inviteUserId = intent.getStringExtra("invite_user_id");
    }

    @OnClick(R.id.iv_back)
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void sendMsg() {
        String phone = editPhone.getText().toString();
        // The phone check uses type 0, the same check the register button repeats.
        if (!AppUtils.validateInput(0, phone)) {
            return;
        }

        LoadingDialogFragment loadingDialogFragment = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_verify_code");
        params.put("code_type", "reg");
        params.put("account", phone);
        DeepLinkUtils.sendGetWithParams(
                "ajax_unlogin.php",
                params,
                loadingDialogFragment,
                new InviteRegisterCodeCallback(this, Basic.class)
        );
    }


    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        String phone = editPhone.getText().toString();
        if (!AppUtils.validateInput(0, phone)) {
            return;
        }

        String code = editCode.getText().toString();
        if (!AppUtils.validateInput(2, code)) {
            return;
        }

        LoadingDialogFragment loadingDialogFragment = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("reg_type", "phone");
        params.put("phone", phone);
        params.put("verify_code", code);
        // Sent as last read from an intent.
        params.put("invite_user_id", inviteUserId);
        params.put(
                "dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.instance))
        );
        params.put(
                "install_time", (getSharedPreferences("config", Context.MODE_PRIVATE)
                        .getLong("installTime", 0)) / 1000 + ""
        );
        DeepLinkUtils.postForm(
                "signup3.php",
                params,
                loadingDialogFragment,
                new InviteRegisterCallback(this, InviteRegister.class)
        );
    }
}
