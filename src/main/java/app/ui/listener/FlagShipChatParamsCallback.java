package app.ui.listener;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.fragment.FlagShipFrag;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Takes the chat parameters response for FlagShipFrag. On "success" it opens Freshchat; otherwise
 * it shows the server's message.
 */
public class FlagShipChatParamsCallback extends JsonResponseCallback {
    public final FlagShipFrag flagShipFrag;

    public FlagShipChatParamsCallback(FlagShipFrag eventFrag, Type type) {
        super(type);
        this.flagShipFrag = eventFrag;
    }

    @Override
    public void handleSuccess(Object originalResponse) {
        ChatParams response = (ChatParams) originalResponse;
        // The dialog is dismissed before any branch, so it closes on every outcome, including a
        // null response.
        flagShipFrag.loadingDialog.dismissSafely();

        // A null response shows nothing.
        if (response != null) {
            if ("success".equals(response.getResult())) {
                DeepLinkUtils.openFreshchat(flagShipFrag.activity, response);
            } else {
                ToastUtils.showToast(flagShipFrag.activity, response.getMsg());
            }
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        flagShipFrag.loadingDialog.dismissSafely();
        // Every failure shows the same internet error toast.
        ToastUtils.showToast(flagShipFrag.activity, R.string.toast_internet_error);
    }
}
