/*
 * Handles the server's reply to a password change sent from ChangePasswordActivity, using the
 * OkHttp wrapper's string callback. Both paths first close the activity's loading dialog. A failed
 * request shows the network error toast. A reply of "unlogin", or a parsed reply whose result is
 * "success", ends the same way: the stored user file is deleted, the cart count in GlobalState is
 * reset, the login screen starts and the activity finishes. Any other parsed reply only updates
 * the shared session fields and shows the server message.
 */
package a.i.a.callbacks;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ChangePasswordActivity;
import com.lannenix.lannenix.bean.Basic;

import app.state.GlobalState;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

public class ChangePasswordCallback extends StringCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i2) {
        // The dialog is dismissed before anything else so it does not stay up after a failed
        // request.
        activity.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onResponse(String msg, int id) {
        activity.loadingDialog.dismiss();

        if (AppUtils.isNotBlank(msg)) {
            if (msg.equals("unlogin")) {
                // Session expired: drop the stored user and go to login
                ToastUtils.INSTANCE.showToast(activity, R.string.login_invalid);
                // Deleting the file, clearing the cart count, starting login and finishing must
                // all happen here, as in the success branch below, so no stale user state
                // survives.
                activity.deleteFile("user_info.ca");
                GlobalState.cartCount = 0;
                AppUtils.startLoginActivity(activity);
                activity.finish();
            } else {
                try {
                    Basic basic = new Gson().fromJson(msg, Basic.class);
                    if (basic != null) {
                        // Session id, cart count and business flag from the reply overwrite the
                        // shared GlobalState values even when the result is not "success".
                        GlobalState.sessionId = basic.getSessionid();
                        GlobalState.cartCount = basic.getShopcartnum();
                        GlobalState.onBusiness = basic.getOnBusiness();
                        ToastUtils.INSTANCE.showToast(activity, basic.getMsg());
                        if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                            activity.deleteFile("user_info.ca");
                            // This overwrites the cart count just taken from the reply, so after a
                            // successful change the count is always 0.
                            GlobalState.cartCount = 0;
                            AppUtils.startLoginActivity(activity);
                            activity.finish();
                        }
                    } else {
                        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
                    }
                } catch (Exception e) {
                    // A reply Gson cannot parse lands here and shows the same toast as a network
                    // failure.
                    ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
                }
            }
        } else {
            ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
        }
    }
}
