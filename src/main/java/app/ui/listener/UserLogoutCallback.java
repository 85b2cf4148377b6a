/*
 * Handles the server's reply to a logout request for a user fragment. Both outcomes first dismiss
 * the loading dialog. A network failure shows a generic error toast, a success result clears local
 * login state and refreshes the list, and any other result shows the server's message.
 */
package app.ui.listener;

import com.facebook.login.LoginManager;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.fragment.UserFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.lang.reflect.Type;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class UserLogoutCallback extends JsonResponseCallback {

    public final UserFrag fragment;

    /**
     * constructor
     *
     * @param type the type of result.
     */
    public UserLogoutCallback(UserFrag userFrag, Type type) {
        super(type);
        this.fragment = userFrag;
    }

    /**
     * on failed.
     *
     * @param _call is the call object.
     * @param _ex   is the exception.
     */
    @Override
    public void handleFailure(final Call _call,
                              final Exception _ex) {
        fragment.loadingDialog.dismiss();
        ToastUtils.showToast(fragment.activity, R.string.toast_internet_error);
    }

    /**
     * on success.
     *
     * @param _object is the response data.
     */
    @Override
    public void handleSuccess(final Object _object) {
        Basic basic = (Basic) _object;
        fragment.loadingDialog.dismiss();
        // The dialog is dismissed before this check, so a null body still closes it and then does
        // nothing else.
        if (basic == null) {
            return;
        }
        if (AppUtils.isStringEqual(basic.getResult(), "success")) {

            // Notifies any subscriber to LoginOutMessageEvent on the default EventBus.
            EventBus.getDefault().post(new LoginOutMessageEvent());

            Freshchat.resetUser(LannenixApplication.localizedContext);
            LoginManager.getInstance().logOut();

            // deleteFile removes the cached user file from the app's private storage and just
            // returns false if the file is absent.
            fragment.activity.deleteFile("user_info.ca");
            ToastUtils.showToast(fragment.activity, R.string.logout_success);
            GlobalState.cartCount = 0;
            fragment.userInfo = null;
            AppUtils.uploadFcmToken();

            // Runs last, so the list is rebuilt after userInfo and the cart count have been
            // cleared.
            fragment.refreshList();
        } else {
            ToastUtils.showToast(fragment.activity, basic.getMsg());
        }
    }
}
