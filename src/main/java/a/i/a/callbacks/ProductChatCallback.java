/*
 * Handles the reply that supplies chat parameters on the product detail screen. Each outcome
 * dismisses the loading dialog. A "success" result opens the chat with those parameters, any other
 * result shows the server message, and a failed request shows the network error toast.
 */
package a.i.a.callbacks;

import java.lang.reflect.Type;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.ChatParams;
import okhttp3.Call;

public class ProductChatCallback extends JsonResponseCallback {

    public final ProductDetailAcy activity;

    public ProductChatCallback(ProductDetailAcy activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.loadingDialog.dismissSafely();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object result) {
        ChatParams chatParams = (ChatParams) result;
        activity.loadingDialog.dismissSafely();
        // A null reply only closes the dialog, with no message.
        if (chatParams != null) {
            if ("success".equals(chatParams.getResult())) {
                DeepLinkUtils.openFreshchat(activity, chatParams);
            } else {
                ToastUtils.showToast(activity, chatParams.getMsg());
            }
        }
    }
}
