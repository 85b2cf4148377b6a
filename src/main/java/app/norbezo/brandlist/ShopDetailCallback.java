/*
 * Handles the reply to a shop-detail request whose body is parsed as ChatParams. The loading
 * indicator is hidden in every case. A "success" result opens a Freshchat conversation with those
 * params, and any other result toasts the server's message.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import app.net.download.JsonResponseCallback;
import okhttp3.Call;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import java.lang.reflect.Type;

public class ShopDetailCallback extends JsonResponseCallback {
    public final NorbeZoShopDetailActivity activity;

    public ShopDetailCallback(NorbeZoShopDetailActivity norbeZoShopDetailActivity, Type type) {
        super(type);
        this.activity = norbeZoShopDetailActivity;
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleFailure(Call call, Exception exc) {
        // Loading is dismissed before the toast, so a failed request does not leave the spinner
        // showing.
        this.activity.dismissLoading();
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleSuccess(Object obj) {
        ChatParams chatParams2 = (ChatParams) obj;
        this.activity.dismissLoading();
        // A null body only hides the loading indicator, with no toast.
        if (chatParams2 != null) {
            // The constant comes first, so a null result string counts as a failure instead of
            // throwing.
            if ("success".equals(chatParams2.getResult())) {
                DeepLinkUtils.openFreshchat(this.activity, chatParams2);
            } else {
                ToastUtils.showToast(this.activity, chatParams2.getMsg());
            }
        }
    }
}
