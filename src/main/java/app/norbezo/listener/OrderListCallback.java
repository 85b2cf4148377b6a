/*
 * Receives the order-list response for NorbeZoOrderListFragment and clears the fragment's loading
 * state on every outcome. A network failure shows a general internet-error toast. A result whose
 * result field is "success" is posted as a NorbeZoOrderEvent on the default EventBus, and any
 * other result shows its message as a toast.
 */
package app.norbezo.listener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.eventBusMessageEvent.NorbeZoOrderEvent;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

public class OrderListCallback extends JsonResponseCallback {
    public final NorbeZoOrderListFragment fragment;

    public OrderListCallback(NorbeZoOrderListFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleFailure(okhttp3.Call call, Exception e) {
        fragment.dismissLoading();
        ToastUtils.INSTANCE.showToast(fragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        // The unchecked cast relies on the type given to the constructor being
        // Result<NorbeZoOrder>.
        Result<NorbeZoOrder> result = (Result<NorbeZoOrder>) response;
        fragment.dismissLoading();
        // A null result only clears the loading state; no toast or event follows.
        if (result != null) {
            if ("success".equals(result.getResult())) {
                NorbeZoOrder data = result.getData();
                org.greenrobot.eventbus.EventBus.getDefault().post(new NorbeZoOrderEvent(data));
            } else {
                ToastUtils.INSTANCE.showToast(fragment.getContext(), result.getMsg());
            }
        }
    }
}
