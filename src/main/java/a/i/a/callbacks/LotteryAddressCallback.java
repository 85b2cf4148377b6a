/*
 * Handles the reply to binding an address to a lottery entry from the address list. Each outcome
 * dismisses the list's loading dialog. Only a "success" result posts a
 * ChangeLotteryStatusMessageEvent over EventBus and closes the list. A failed request, a null
 * reply or any other result shows the generic network error toast.
 */
package a.i.a.callbacks;

import android.app.Activity;

import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLotteryStatusMessageEvent;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class LotteryAddressCallback extends JsonCallback {

    public final AddressListActivity activity;

    public LotteryAddressCallback(AddressListActivity activity, Class<Basic> basicClass, Activity finishActivity, Activity context) {
        super(basicClass, finishActivity, context);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity.listHelper.dismiss();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object result) {
        Basic response = (Basic) result;
        activity.listHelper.dismiss();
        if (response == null) {
            ToastUtils.showToast(activity, R.string.toast_internet_error);
        } else {
            if ("success".equals(response.getResult())) {
                //通知抽奖状态改变
                EventBus.getDefault().post(new ChangeLotteryStatusMessageEvent());
                activity.finish();
            } else {
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }
        }
    }
}
