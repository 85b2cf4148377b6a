/*
 * Handles the server's reply to a receipt upload. The loading indicator is hidden in every case.
 * Network errors show the internet error toast, and a non-success result shows the server's
 * message. On success, the next screen depends on the activity's type field. "0" posts an order
 * status event and opens the upload success screen with the order id. Any other type opens order
 * detail and shows a success toast. Both success paths then finish the upload screen.
 */
package app.norbezo.brandlist;

import android.os.Bundle;

import app.deeplink.DeepLinkUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import app.ui.toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeOrderStatusMsgEvt;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import org.greenrobot.eventbus.EventBus;

public class UploadReceiptCallback extends StringCallback {

    public final NorbeZoUploadReceiptActivity activity;

    public UploadReceiptCallback(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity) {
        this.activity = norbeZoUploadReceiptActivity;
    }

    @Override // com.zhy.http.okhttp.callback.StringCallback
    public void onError(Call call, Exception exc, int i2) {
        this.activity.dismissLoading();
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override // com.zhy.http.okhttp.callback.StringCallback
    public void onResponse(String response, int i2) {
        this.activity.dismissLoading();
        // Malformed JSON shows the error toast. A null parse, or a result other than "success",
        // leaves the screen open.
        Basic basic;
        try {
            basic = new Gson().fromJson(response, Basic.class);
        } catch (JsonParseException e) {
            ToastUtils.showToast(this.activity, R.string.toast_internet_error);
            return;
        }
        if (basic != null) {
            if (!"success".equals(basic.getResult())) {
                ToastUtils.showToast(this.activity, basic.getMsg());
            } else {
                // equals is called on the field, so type must be non-null.
                if (this.activity.type.equals("0")) {
                    // The event carries status 0 and the callback's request id i2.
                    EventBus.getDefault().post(new ChangeOrderStatusMsgEvt(0, i2));
                    Bundle bundle = new Bundle();
                    // orderId is held as a string, so a non-numeric value throws
                    // NumberFormatException here, before the success screen opens and before
                    // finish runs.
                    bundle.putInt("order_id", Integer.parseInt(this.activity.orderId));
                    DeepLinkUtils.startActivityWithBundle(this.activity, UploadReceiptSuccessfullyAcy.class, bundle);
                } else {
                    NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
                    // Order detail opens for the same orderId.
                    norbeZoUploadReceiptActivity.startActivity(NorbeZoOrderDetailActivity.newIntent(norbeZoUploadReceiptActivity, norbeZoUploadReceiptActivity.orderId));
                    ToastUtils.showToast(this.activity, R.string.upload_receipt_successfully_tip);
                }
                // This runs only for a "success" result, on either branch.
                this.activity.finish();
            }
        }
    }
}
