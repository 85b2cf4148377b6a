/*
 * Receives the chat parameters requested from the order screen, which JsonResponseCallback parses
 * into ChatParams using the type given to the constructor. After the loading dialog closes, a
 * "success" result opens Freshchat with those parameters and any other result shows the server
 * message. A failed request shows the network error toast, and a null reply does nothing more.
 */
package app.callbacks.account;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.bean.ChatParams;

import java.lang.reflect.Type;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class ChatParamsCallback extends JsonResponseCallback {
  public final MyOrderActivity activity;

  public ChatParamsCallback(MyOrderActivity orderActivity, Type type) {
    super(type);
    activity = orderActivity;
  }

  @Override
  public void handleFailure(Call call, Exception exception) {
    activity.loadingDialog.dismiss();
    ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
  }

  @Override
  public void handleSuccess(Object object) {
    ChatParams params = (ChatParams) object;
    activity.loadingDialog.dismiss();
    if (params != null) {
      if ("success".equals(params.getResult())) {
        DeepLinkUtils.openFreshchat(activity, params);

      } else {
        ToastUtils.INSTANCE.showToast(activity, params.getMsg());
      }
    }
  }
}
