/*
 * Handles the reply to HomeFragment's request for chat parameters. Loading is always dismissed
 * first. A "success" result opens Freshchat through DeepLinkUtils with the returned ChatParams,
 * another result toasts the server message, and a network failure shows the generic error toast.
 */
package app.login.sms;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

public class ChatParamsCallback extends JsonResponseCallback {
    public final HomeFragment homeFragment;

    public ChatParamsCallback(HomeFragment homeFragment, Type type) {
        super(type);

        this.homeFragment = homeFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        homeFragment.dismissLoading();
        ToastUtils.showToast(homeFragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        ChatParams chatParams = (ChatParams) response;
        homeFragment.dismissLoading();
        // A null parsed reply only dismisses the loading indicator and shows nothing to the user.
        if (chatParams != null) {
            if ("success".equals(chatParams.getResult())) {
                DeepLinkUtils.openFreshchat(homeFragment.activity, chatParams);
            } else {
                ToastUtils.showToast(homeFragment.activity, chatParams.getMsg());
            }
        }
    }
}
