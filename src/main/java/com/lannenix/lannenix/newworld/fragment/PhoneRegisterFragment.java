/*
 * Runs the verify-code step of phone registration. When the user taps send, requestVerifyCode asks
 * the server for a registration code, and if error_code is 0 it starts GetCodeCountDownService.
 * The send button's state comes only from the service's static instanceCount, which
 * refreshCountDownButton reads each time a CountDownMessageEvent arrives on the main thread.
 * EventBus registration happens in initViews and is undone in onDestroy. If a "phone" argument is
 * present, it is put into the phone field and a code is requested at once.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号注册
 */
public class PhoneRegisterFragment extends BaseFragment {

    /**
     * Passed as the first argument to AppUtils.validateInput.
     */
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.edit_phone)
    public LoginEditLayout editPhone;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_register;
    }

    /**
     * While the countdown runs (instanceCount above 0), the button is disabled and shows the
     * seconds left; for example, 45 gives "45 s". At 0 it is enabled again and shows the obtain
     * label.
     */
    public final void refreshCountDownButton() {

        if (GetCodeCountDownService.instanceCount > 0) {
            tvSend.setEnabled(false);
            tvSend.setText(GetCodeCountDownService.instanceCount + " s");
        } else {
            tvSend.setEnabled(true);
            tvSend.setText(R.string.obtain);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent event) {
        refreshCountDownButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            phone = arguments.getString("phone");
        }
    }

    @Override
    public void initViews() {
        // Sets the button before the first event arrives, so a countdown already running from an
        // earlier screen shows at once.
        refreshCountDownButton();
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(phone)) {
            editPhone.setText(phone);
            // Clearing phone before the request means a later initViews call will not send a
            // second code request.
            phone = null;
            requestVerifyCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        requestVerifyCode();
    }

    public final void requestVerifyCode() {
        final String account = editPhone.getText().toString();
        // Invalid input returns before any loading dialog is shown or any request is sent.
        if (!AppUtils.validateInput(INITIAL_VALUE, account)) {
            return;
        }
        LoadingDialogFragment dialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_verify_code");
        params.put("code_type", "reg");
        params.put("account", account);
        DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", params, dialogFragment, new JsonResponseCallback(Basic.class) {
            @Override
            public void handleFailure(Call call, Exception exception) {
                dismissLoading();
                ToastUtils.showToast(getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object response) {
                Basic basic = (Basic) response;
                dismissLoading();
                if (basic != null) {
                    // Only error_code 0 starts the countdown, but the server's msg is toasted in
                    // both cases. A null response only dismisses the loading dialog.
                    if (basic.getError_code() == 0) {
                        //开启倒计时服务
                        Intent countDownService = new Intent(getContext(), GetCodeCountDownService.class);
                        getContext().startService(countDownService);
                    }
                    ToastUtils.showToast(getContext(), basic.getMsg());
                }
            }
        });
    }
}
