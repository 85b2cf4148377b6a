/*
 * Handles the server reply to an address delete sent by DeleteConfirmListener, dismissing the
 * loading dialog first in every case. On a "success" result it removes the row at operatePosition
 * from both the list and the adapter. If the deleted address was the selected one, it notifies the
 * order confirm screen. Once no addresses remain, it switches the load status view to state 2.
 * Other results show the server message as a toast.
 */
package app.solvilix.card;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateOrderConfirmDataMessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class DeleteAddressCallback extends JsonCallback {
  public final SelectAddressInOrderConfirmAcy activity;

  public DeleteAddressCallback(SelectAddressInOrderConfirmAcy activity, Class cls,
      Activity topActivity, Activity lifeActivity) {
    super(cls, topActivity, lifeActivity);
    this.activity = activity;
  }

  @Override public void onFail(Call call, Exception e) {
    activity.loadingDialog.dismiss();
    ToastUtils.showToast(activity, R.string.toast_internet_error);
  }

  @Override public void onSuccess(Object object) {
    final Basic basic = (Basic) object;
    activity.loadingDialog.dismiss();
    if (basic == null) {
      return;
    }
    if (AppUtils.isStringEqual(basic.getResult(), "success")) {
      // Only outside address type 1, where the order tracks selectedAddressId, does deleting that
      // address require the order data to be refreshed; this event carries no id.
      if (activity.deleteAddressId == activity.selectedAddressId && activity.addressType
          != 1) {
        EventBus.getDefault().post(new UpdateOrderConfirmDataMessageEvent());
      }
      // operatePosition was captured when the delete icon was tapped. Removing from the list
      // before notifyItemRemoved keeps the adapter's count in step with its data.
      activity.addressList.remove(activity.operatePosition);
      activity.adapter.notifyItemRemoved(activity.operatePosition);
      ToastUtils.showToast(activity, R.string.success);
      if (!AppUtils.isNotEmpty(activity.addressList)) {
        activity.lsv.setLoadStatus(2);
      }
    } else {
      ToastUtils.showToast(activity, basic.getMsg());
    }
  }
}
