package app.ui.listener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.fragment.CategoryFrag;

import java.lang.reflect.Type;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

/**
 * Handles the chat-parameter reply for CategoryFrag. The loading dialog is dismissed on every
 * path.
 */
public class CategoryChatCallback extends JsonResponseCallback {

    public final CategoryFrag fragment;

    /**
     * constructor
     *
     * @param type the type of result.
     */
    public CategoryChatCallback(CategoryFrag frag, Type type) {
        super(type);
        this.fragment = frag;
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
        ChatParams chatParams = (ChatParams) _object;
        fragment.loadingDialog.dismiss();
        // A null body returns without any toast.
        if (chatParams == null) {
            return;
        }
        // Calling equals on the literal tolerates a null result, which falls to the else branch
        // and shows the message.
        if ("success".equals(chatParams.getResult())) {
            // The returned ChatParams are passed straight to DeepLinkUtils to open Freshchat.
            DeepLinkUtils.openFreshchat(fragment.activity, chatParams);
        } else {
            ToastUtils.showToast(fragment.activity, chatParams.getMsg());
        }
    }
}
