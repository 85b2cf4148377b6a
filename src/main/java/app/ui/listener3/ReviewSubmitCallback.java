/*
 * Handles the response to a submitted review. After a failed request or a response that cannot be
 * parsed, the loading view is closed and a network error toast is shown. A non-success result
 * shows the server message. On success it tells other screens to refresh their review data, shows
 * a confirmation dialog and logs a "kv_reviewed" event with the review id to three analytics
 * services.
 */
package app.ui.listener3;

import android.os.Bundle;

import app.ui.toast.ToastUtils;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateMyReviewDataMsgEvt;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;
import okhttp3.Call;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.collections.MapsKt;
import com.zhy.http.okhttp.callback.StringCallback;

public class ReviewSubmitCallback extends StringCallback {
    public final MyReviewDetailsActivity activity;

    public ReviewSubmitCallback(MyReviewDetailsActivity myReviewDetailsActivity) {
        this.activity = myReviewDetailsActivity;
    }

    @Override
    public void onError(Call call, Exception exc, int id) {
        // Loading is closed first on both paths, so the indicator never stays on.
        this.activity.dismissLoading();
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override
    public void onResponse(String response, int id) {
        this.activity.dismissLoading();
        Basic basic;
        try {
            // A new Gson instance parses the raw string into Basic; malformed JSON is caught
            // below.
            basic = new Gson().fromJson(response, Basic.class);
        } catch (JsonParseException e) {
            ToastUtils.showToast(this.activity, R.string.toast_internet_error);
            return;
        }
        // A null parse result, as for an empty body, leaves only the loading dismissal.
        if (basic != null) {
            if (!"success".equals(basic.getResult())) {
                ToastUtils.showToast(this.activity, basic.getMsg());
                return;
            }
            Objects.requireNonNull(this.activity);
            // The event is posted before the dialog, so listening screens can refresh while it is
            // shown.
            EventBus.getDefault().post(new UpdateMyReviewDataMsgEvt());
            // The dialog is tagged "reviewSuccess" in the fragment manager and has only a confirm
            // button.
            AlertDialogFragment.newInstance(this.activity.getResources().getString(R.string.review_success), null, null, this.activity.getResources().getString(R.string.confirm)).show(this.activity.getSupportFragmentManager(), "reviewSuccess");
            String reviewId = this.activity.reviewId;
            Intrinsics.checkNotNullParameter(this.activity, "<this>");
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            // The same event name and review_id key are used for Facebook, Firebase and AppsFlyer,
            // so the three reports line up.
            AppEventsLogger newLogger = AppEventsLogger.newLogger(this.activity);
            Intrinsics.checkNotNullExpressionValue(newLogger, "newLogger(this)");
            Intrinsics.checkNotNullParameter(newLogger, "<this>");
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            Bundle bundle = new Bundle();
            bundle.putString("review_id", reviewId);
            newLogger.logEvent("kv_reviewed", bundle);
            // Firebase takes a Bundle, like the Facebook logger.
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            Intrinsics.checkNotNullParameter(analytics, "<this>");
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            Bundle bundle2 = new Bundle();
            Intrinsics.checkNotNullParameter("review_id", "key");
            Intrinsics.checkNotNullParameter(reviewId, "value");
            bundle2.putString("review_id", reviewId);
            analytics.logEvent("kv_reviewed", bundle2);
            // AppsFlyer takes a map, so the review id is passed as a single-entry map.
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            Intrinsics.checkNotNullParameter(instance, "<this>");
            Intrinsics.checkNotNullParameter(this.activity, "context");
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            instance.logEvent(this.activity, "kv_reviewed", MapsKt.mapOf(new Pair("review_id", reviewId)));
        }
    }
}
