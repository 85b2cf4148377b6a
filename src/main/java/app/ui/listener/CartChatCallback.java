/*
 * Handles the reply to a chat-parameter request made from the cart screen. Failure and success
 * both hide the loading views first. A network failure then shows a connection-error toast. A
 * successful reply opens Freshchat with the returned parameters, or shows the server's message
 * when the result is not "success".
 */
package app.ui.listener;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.fragment.CartFrag;
import okhttp3.Call;

import java.lang.reflect.Type;

public class CartChatCallback extends JsonResponseCallback {

    private final CartFrag fragment;

    public CartChatCallback(CartFrag fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        fragment.lsv.hideDataViews();
        ToastUtils.INSTANCE.showToast(fragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object responseInfo) {
        // A null reply only hides the loading views and gives the user no message.
        ChatParams chatParams = (ChatParams) responseInfo;
        fragment.lsv.hideDataViews();
        if (chatParams != null) {
            if ("success".equals(chatParams.getResult())) {
                DeepLinkUtils.openFreshchat(fragment.activity, chatParams);
            } else {
                // Any result other than "success" is treated as an error, and the server's own
                // text is shown.
                ToastUtils.INSTANCE.showToast(fragment.activity, chatParams.getMsg());
            }
        }
    }

}
