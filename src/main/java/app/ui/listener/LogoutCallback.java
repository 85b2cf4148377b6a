/*
 * Completes sign-out in UserFragment after the server's logout reply. On "success" it posts
 * LoginOutMessageEvent and resets the Freshchat user and Facebook login. It also deletes
 * user_info.ca, shows a toast, zeroes GlobalState.cartCount, clears userInfo and uploads the FCM
 * token again. Other results show the server message, and network failures show the internet-error
 * toast. The loading dialog is dismissed in every case.
 */
package app.ui.listener;

import com.facebook.login.LoginManager;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;

public class LogoutCallback extends JsonResponseCallback {

    public final UserFragment fragment;

    public LogoutCallback(UserFragment fragment, Type resultType) {
        super(resultType);
        this.fragment = fragment;
    }

    @Override
    public void handleFailure(Call call, Exception ex) {
        fragment.dismissLoading();
        ToastUtils.INSTANCE.showToast(fragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic result = (Basic) response;
        fragment.dismissLoading();
        if (result == null) {
            return;
        }
        if (AppUtils.isStringEqual(result.getResult(), "success")) {
            // The event is posted before the local state below is cleared.
            EventBus.getDefault().post(new LoginOutMessageEvent());
            Freshchat.resetUser(LannenixApplication.instance);
            LoginManager.getInstance().logOut();
            // Context.deleteFile returns false when the file is absent, so logging out with no
            // cached file still goes on to the later steps.
            fragment.activity.deleteFile("user_info.ca");
            ToastUtils.INSTANCE.showToast(fragment.activity, R.string.logout_success);
            GlobalState.cartCount = 0;
            fragment.userInfo = null;
            // This runs after userInfo is set to null and cartCount to 0.
            AppUtils.uploadFcmToken();
        } else {
            ToastUtils.INSTANCE.showToast(fragment.activity, result.getMsg());
        }
    }
}
