/*
 * Runs when the user confirms the cancel-order warning on the order detail screen. It swaps the
 * warning dialog for the loading dialog, then posts a cancelOrder form to ajax.php, adding the
 * order id to the common parameters. The reply goes to CancelOrderCallback, which closes the
 * loading dialog again.
 */
package app.callbacks.account;

import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.Basic;

import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.ui.callback.OnCancelCallback;
import app.display.AppUtils;

public class CancelOrderAction implements OnCancelCallback {
    public final MyOrderDetailActivity activity;

    public CancelOrderAction(MyOrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onCancel() {
        activity.warningDialog.dismiss();
        activity.loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "cancelOrder");
        params.put("id", activity.orderId + "");
        DeepLinkUtils.postForm(
            "ajax.php",
            params,
            activity,
            new CancelOrderCallback(activity, Basic.class, activity, activity)
        );
    }
}
