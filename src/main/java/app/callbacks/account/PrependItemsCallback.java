/*
 * Handles the reply to an order request from MyOrderDetailActivity that carries the items list
 * given at construction. Failures toast a network error and a non-success result toasts the server
 * message. On success, service review rows built from those items go to the top of the activity's
 * list, and a ServiceReviewEvent is posted.
 */
package app.callbacks.account;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ServiceReviewEvent;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class PrependItemsCallback extends JsonResponseCallback {
    public final MyOrderDetailActivity activity;
    public final List items;

    public PrependItemsCallback(MyOrderDetailActivity activity, Type type, List items) {
        super(type);
        this.activity = activity;
        this.items = items;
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
        if (basic == null) {
            return;
        }
        if (!"success".equals(basic.getResult())) {
            ToastUtils.showToast(activity, basic.getMsg());
        } else {
            // addAll at index 0 places the new rows before the existing ones, and
            // notifyDataSetChanged redraws the whole list; the event carries orderId as a string,
            // so 1024 becomes "1024".
            activity.items.addAll(0, activity.buildServiceReviewItems(items));
            activity.adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ServiceReviewEvent(activity.orderId + ""));
        }
    }

}
