/*
 * Handles the server reply to an order cancellation started by CancelOrderAction, closing the
 * loading dialog first on both paths. On a "success" result it shows a toast, hides the divider
 * and bottom bar, and puts the server message in the title's middle text. It also posts a
 * ChangeOrderStatusMsgEvt with 1 and the order id on the EventBus and logs kv_cancel_order to
 * Facebook, Firebase and AppsFlyer. Other results show the server message, and a null reply only
 * closes the dialog.
 */
package app.callbacks.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeOrderStatusMsgEvt;

import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class CancelOrderCallback extends JsonCallback {
    public final MyOrderDetailActivity orderDetailActivity;

    public CancelOrderCallback(MyOrderDetailActivity orderDetailActivity, Class<?> clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        this.orderDetailActivity = orderDetailActivity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        orderDetailActivity.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(orderDetailActivity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object response) {
        Basic basic = (Basic) response;
        orderDetailActivity.loadingDialog.dismiss();
        if (basic != null) {
            if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                ToastUtils.INSTANCE.showToast(orderDetailActivity, R.string.cancel_order_success);
                // The screen is updated in place from the reply, so no reload of the order detail
                // is made here.
                orderDetailActivity.v_divider.setVisibility(View.GONE);
                orderDetailActivity.ll_bottom.setVisibility(View.GONE);
                orderDetailActivity.ctb_title.setMiddleText(basic.getMsg());
                // Any EventBus subscriber to ChangeOrderStatusMsgEvt receives 1 and this order id,
                // after the views above have changed.
                EventBus.getDefault().post(new ChangeOrderStatusMsgEvt(1, orderDetailActivity.orderId));

                // Report the cancellation to Facebook, Firebase and AppsFlyer
                String orderId = "" + orderDetailActivity.orderId;
                AppEventsLogger logger = AppEventsLogger.newLogger(orderDetailActivity);
                Bundle fbParams = new Bundle();
                fbParams.putString("fb_order_id", orderId);
                logger.logEvent("kv_cancel_order", fbParams);

                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Bundle firebaseParams = new Bundle();
                firebaseParams.putString("transaction_id", orderId);
                analytics.logEvent("kv_cancel_order", firebaseParams);

                AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                appsFlyer.logEvent(orderDetailActivity, "kv_cancel_order", MapsKt.mapOf(new Pair<>("af_order_id", orderId)));
            } else {
                ToastUtils.INSTANCE.showToast(orderDetailActivity, basic.getMsg());
            }
        }
    }
}
