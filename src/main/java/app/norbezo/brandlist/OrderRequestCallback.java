/*
 * Handles the response to a chat-parameters request from the order screen, and clears the loading
 * indicator on every outcome.
 */
package app.norbezo.brandlist;

import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;

import java.lang.reflect.Type;

public class OrderRequestCallback extends JsonResponseCallback {

    public final NorbeZoOrderActivity activity;

    /**
     * handleSuccess casts the parsed object to ChatParams, so the Type passed here must produce
     * that class.
     */
    public OrderRequestCallback(NorbeZoOrderActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(okhttp3.Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object obj) {
        ChatParams data = (ChatParams) obj;
        activity.dismissLoading();
        if (data != null) {
            // The constant is compared first, so a null result falls to the message toast; a null
            // data object shows nothing at all.
            if ("success".equals(data.getResult())) {
                DeepLinkUtils.openFreshchat(activity, data);
            } else {
                ToastUtils.INSTANCE.showToast(activity, data.getMsg());
            }
        }
    }
}
