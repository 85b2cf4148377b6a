/*
 * Receives chat parameters from the server and, on a "success" result, passes them to
 * DeepLinkUtils.openFreshchat with the fragment's activity. The loading dialog is dismissed on
 * every outcome. Network failures show the internet-error toast, and other results show the server
 * message.
 */
package app.ui.listener;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.fragment.UserFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

/**
 * Handles the chat parameters response for {@link UserFragment}.
 */
public class ChatParamsCallback extends JsonResponseCallback {

    public final UserFragment fragment;

    public ChatParamsCallback(UserFragment fragment, Type resultType) {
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
        ChatParams result = (ChatParams) response;
        fragment.dismissLoading();
        // A null result only dismisses the loading dialog and shows no toast at all.
        if (result != null) {
            if ("success".equals(result.getResult())) {
                DeepLinkUtils.openFreshchat(fragment.activity, result);
            } else {
                ToastUtils.INSTANCE.showToast(fragment.activity, result.getMsg());
            }
        }
    }
}
