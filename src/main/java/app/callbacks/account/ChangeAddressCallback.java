/*
 * Handles the server reply to an order address change made from MyOrderDetailActivity. Every path
 * dismisses the activity's loading dialog; a network failure shows a toast, a non-success result
 * shows the server message in an alert, and success reloads the order detail.
 */
package app.callbacks.account;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import okhttp3.Call;

import java.lang.reflect.Type;

public class ChangeAddressCallback extends JsonResponseCallback {
    public final MyOrderDetailActivity activity;

    public ChangeAddressCallback(MyOrderDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.loadingDialog.dismissSafely();
        ToastUtils.showToastRes(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        activity.loadingDialog.dismissSafely();
        // A null parsed body ends quietly, after the dialog has been dismissed.
        if (basic == null) {
            return;
        }
        // Only the exact string success counts; any other result, null included, shows the message
        // with a single OK button under tag changeAddressFail.
        if (!"success".equals(basic.getResult())) {
            AlertDialogFragment
                    .newInstance(basic.getMsg(), null, null, activity.getString(R.string.ok))
                    .show(activity.getSupportFragmentManager(), "changeAddressFail");
        } else {
            activity.loadOrderDetail();
        }
    }
}
