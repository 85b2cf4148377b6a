/*
 * Handles the reply to the credit payment request sent from order confirmation. A failure or any
 * non-null reply opens order detail for the confirmed order and finishes the confirm screen. An
 * error toast is added when the request failed or the result is not success.
 */
package app.norbezo.brandlist;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class OrderConfirmRequestCallback extends JsonCallback {
    public final NorbeZoOrderConfirmActivity activity;

    public OrderConfirmRequestCallback(NorbeZoOrderConfirmActivity activity, Class cls, Activity activity2, Activity activity3) {
        super(cls, activity2, activity3);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        // The failure path reads confirmData's id, so confirmData must already be set, as
        // OrderConfirmCallback does before posting.
        activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.confirmData.getId()));
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
        this.activity.finish();
    }

    @Override
    public void onSuccess(Object obj) {
        Basic res = (Basic) obj;
        this.activity.dismissLoading();
        // A null body returns after hiding loading, leaving the confirm screen open with no
        // navigation.
        if (res == null) {
            return;
        }
        if (AppUtils.textEquals(res.getResult(), "success")) {
            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.confirmData.getId()));
        } else {
            // A blank msg falls back to the text Unknown Error in the toast.
            String error = "Unknown Error";
            if (AppUtils.isNotBlank(res.getMsg())) {
                error = res.getMsg();
            }
            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.confirmData.getId()));
            ToastUtils.showToast(this.activity, error);
        }
        this.activity.finish();
    }
}
