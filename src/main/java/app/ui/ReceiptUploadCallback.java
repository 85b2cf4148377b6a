/*
 * Handles the reply to a receipt submission. In every case the submit view is made clickable again
 * and the loading dialog is dismissed, and a network error also shows a toast. An accepted reply
 * logs an upload event to three analytics services and broadcasts an order status change. It then
 * opens the success screen with the order id and finishes the upload screen.
 */
package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import kotlin.collections.MapsKt;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeOrderStatusMsgEvt;
import com.zhy.http.okhttp.callback.StringCallback;

import kotlin.Pair;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class ReceiptUploadCallback extends StringCallback {
	public final UploadReceiptActivity activity;
	public final TextView view;

	public ReceiptUploadCallback(UploadReceiptActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		view.setClickable(true);
		activity.loadingDialog2.dismiss();
		ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
	}

	@Override
	public void onResponse(String resp, int id) {
		view.setClickable(true);
		activity.loadingDialog2.dismiss();
		// A null result from handleLoginResponse means the reply was not accepted, and nothing
		// further happens.
		if (DeepLinkUtils.handleLoginResponse(activity, resp, Basic.class, MessageBuilders.newBuilder("i-order_id-").append(activity.orderId).toString()) != null) {
			// The same order id text goes to each analytics call, under a different key for each
			// service.
			String orderId = "" + activity.orderId;
			AppEventsLogger logger = AppEventsLogger.newLogger(activity);
			Bundle fbBundle = new Bundle();
			fbBundle.putString("fb_order_id", orderId);
			logger.logEvent("kv_upload_receipt", fbBundle);
			FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
			Bundle firebaseBundle = new Bundle();
			firebaseBundle.putString("transaction_id", orderId);
			analytics.logEvent("kv_upload_receipt", firebaseBundle);
			AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
			appsFlyer.logEvent(activity, "kv_upload_receipt", MapsKt.mapOf(new Pair<>("af_order_id", orderId)));
			// The event carries 0 and the order id, and it is posted before this screen finishes.
			EventBus.getDefault().post(new ChangeOrderStatusMsgEvt(0, activity.orderId));
			Bundle bundle = new Bundle();
			bundle.putInt("order_id", activity.orderId);
			// Here the order id is passed as an int extra, while the analytics calls use its text
			// form.
			DeepLinkUtils.startActivityWithBundle(activity, UploadReceiptSuccessfullyAcy.class, bundle);
			// Finishing keeps the upload screen off the back stack once the success screen opens.
			activity.finish();
		}
	}
}
