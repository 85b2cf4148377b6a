/*
 * Handles the server's reply to a service review submitted for one order. On failure, or on any
 * non-null success reply, it first dismisses the fragment's loading dialog. A "success" result
 * then posts a ServiceReviewEvent carrying the order id as a string; any other result shows the
 * server's message as a toast.
 */
package a.i.a.myorder.listener;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.OrderList;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ServiceReviewEvent;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;

import java.lang.reflect.Type;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class MyOrderReviewCallback extends JsonResponseCallback {
    public final OrderList.DataEntity entity;
    public final MyOrderFrag fragment;

    public MyOrderReviewCallback(MyOrderFrag frag, Type type, OrderList.DataEntity entity) {
        // The Type passed up tells the base callback what to parse the JSON into; handleSuccess
        // expects it to yield a Basic.
        super(type);
        fragment = frag;
        this.entity = entity;
    }

    @Override
    public void handleFailure(Call call, Exception exception) {
        MyOrderFrag frag = fragment;
        frag.loadingDialog.dismissSafely();
        ToastUtils.showToast(fragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object test) {
        final Basic basic = (Basic) test;
        MyOrderFrag frag = fragment;
        frag.loadingDialog.dismissSafely();
        // A null parsed body only dismisses the dialog and shows nothing to the user.
        if (basic != null) {
            if ("success".equals(basic.getResult())) {
                EventBus.getDefault()
                        .post(new ServiceReviewEvent("" + entity.getId()));
            } else {
                ToastUtils.showToastMessage(fragment.activity, basic.getMsg());
            }
        }
    }
}
