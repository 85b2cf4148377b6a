/*
 * Processes the invite-registration reply for InviteRegisterActivity. Loading is hidden first on
 * every path. A transport failure shows the network-error toast, and a nonzero error code shows
 * the server message. On error code 0 it shows a coupon dialog when a coupon was sent, toasts the
 * message, clears the saved cart, and writes the secret and user profile to files. It then
 * identifies the chat user, uploads the FCM token and posts cart-clear, login-success and
 * sign-up-success EventBus events.
 */
package app.ui.listener3;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.InviteRegister;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import com.lannenix.lannenix.newworld.activity.InviteRegisterActivity;
import com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import okhttp3.Call;

public class InviteRegisterCallback extends JsonResponseCallback {
    public final InviteRegisterActivity activity;

    public InviteRegisterCallback(InviteRegisterActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        this.activity.dismissLoading();
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object object) {
        InviteRegister inviteRegister = (InviteRegister) object;
        this.activity.dismissLoading();
        // A null reply is ignored once the loading indicator is hidden.
        if (inviteRegister != null) {
            if (inviteRegister.getError_code() != 0) {
                ToastUtils.showToast(this.activity, inviteRegister.getMsg());
            } else {
                if (inviteRegister.getSend_coupon() != null) {
                    // The dialog appears only when the reply carries a coupon; registration
                    // continues either way.
                    InviteRegisterDialog.newInstance(0, inviteRegister.getSend_coupon()).show(this.activity.getSupportFragmentManager(),
                            null);
                }
                UserInfoEntity userInfo = inviteRegister.getUserInfo();
                ToastUtils.showToast(this.activity, inviteRegister.getMsg());
                // The local cart is cleared before the secret and profile are stored.
                DeepLinkUtils.saveCart(LannenixApplication.instance, null);
                // Persist the logged-in user's secret and profile
                AppUtils.writeObjectToFile(this.activity, "user_secret.ca", inviteRegister.getSecret());
                // The profile written here is the same userInfo object passed to identifyChatUser
                // on the next line.
                AppUtils.writeObjectToFile(this.activity, "user_info.ca", userInfo);
                DeepLinkUtils.identifyChatUser(LannenixApplication.instance, userInfo);
                AppUtils.uploadFcmToken();
                // The three events are posted only after writeObjectToFile has returned for both
                // the secret and the profile files.
                EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());
                EventBus.getDefault().post(new LoginSuccessMessageEvent());
                EventBus.getDefault().post(new SignUpSuccessMessageEvent());
            }
        }
    }
}
