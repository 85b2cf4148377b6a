/*
 * Handles the server reply to an arrival-notice request sent from an ArrivalNoticeDialogFragment.
 * Every reply first hides the fragment's loading indicator. A network failure shows a generic
 * error toast. A parsed reply shows its own message, and only when its result is "success" does it
 * log one event to Facebook, Firebase and AppsFlyer and then close the dialog.
 */
package app.ui.dialog.listener;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import kotlin.collections.MapsKt;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.ArrivalNoticeDialogFragment;

import java.lang.reflect.Type;

import kotlin.Pair;
import okhttp3.Call;

public class ArrivalNoticeCallback extends JsonResponseCallback {
    public final ArrivalNoticeDialogFragment fragment;

    public ArrivalNoticeCallback(ArrivalNoticeDialogFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;

    }

    @Override
    public void handleSuccess(Object object) {
        // The cast works only if the Type given to the constructor describes Basic. A null object
        // stops handling right after the loading indicator is hidden, so no toast is shown.
        Basic basic = (Basic) object;
        fragment.dismissLoading();
        if (basic == null) {
            return;
        }
        // The server message is shown before the result is checked, so the user sees it on both
        // success and non-success replies.
        ToastUtils.showToast(fragment.getContext(), basic.getMsg());
        if ("success".equals(basic.getResult())) {
            // Track event with multiple providers
            Context ctx = fragment.getContext();
            // String concatenation turns teamId into its decimal text, so 42 becomes "42". That
            // same text is sent to every provider, each under its own parameter key.
            String productId = "" + fragment.teamId;

            AppEventsLogger logger = AppEventsLogger.newLogger(ctx);
            Bundle facebookParams = new Bundle();
            facebookParams.putString("fb_content_id", productId);
            logger.logEvent("kv_add_arrival_notice", facebookParams);

            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            Bundle firebaseParams = new Bundle();
            firebaseParams.putString("item_id", productId);
            analytics.logEvent("kv_add_arrival_notice", firebaseParams);

            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            appsFlyer.logEvent(ctx, "kv_add_arrival_notice", MapsKt.mapOf(new Pair<>("af_content_id", productId)));

            // Dismissal is inside the success branch, so a non-success reply leaves the dialog
            // open after its message is shown.
            fragment.dismiss();
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        fragment.dismissLoading();
        ToastUtils.showToast(fragment.getContext(), R.string.toast_internet_error);
    }
}
