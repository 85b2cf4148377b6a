package app.ui.listener3;

import android.os.Bundle;

import app.ui.toast.ToastUtils;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateMyReviewDataMsgEvt;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Handles the response to a review submission.
 */
public class ReviewSubmitCallback extends a.p.b.a.e.c_2 {
    public final MyReviewDetailsActivity activity;

    public ReviewSubmitCallback(MyReviewDetailsActivity myReviewDetailsActivity) {
        this.activity = myReviewDetailsActivity;
    }

    @Override
    public void a(m.e_2 call, Exception exc, int id) {
        MyReviewDetailsActivity myReviewDetailsActivity = this.activity;
        int initialState = MyReviewDetailsActivity.initialState;
        myReviewDetailsActivity.dismissLoading();
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override
    public void b(Object obj, int id) {
        String str = (String) obj;
        MyReviewDetailsActivity myReviewDetailsActivity = this.activity;
        int initialState = MyReviewDetailsActivity.initialState;
        // Loading is dismissed before parsing, so it closes on every response.
        myReviewDetailsActivity.dismissLoading();
        Basic basic = (Basic) new Gson().fromJson(str, Basic.class);
        // A body that Gson parses to null, such as an empty one, ends here with no message.
        if (basic != null) {
            // A non-success result shows the server's message and skips every success step.
            if (!"success".equals(basic.getResult())) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                ToastUtils.showToast(this.activity, basic.getMsg());
                return;
            }
            MyReviewDetailsActivity myReviewDetailsActivity2 = this.activity;
            Objects.requireNonNull(myReviewDetailsActivity2);
            // The update event is posted before the success dialog is shown.
            EventBus.b().f(new UpdateMyReviewDataMsgEvt());
            AlertDialogFragment.newInstance(myReviewDetailsActivity2.getResources().getString(R.string.review_success), null, null, myReviewDetailsActivity2.getResources().getString(R.string.confirm)).show(myReviewDetailsActivity2.getSupportFragmentManager(), "reviewSuccess");
            MyReviewDetailsActivity myReviewDetailsActivity3 = this.activity;
            String reviewId = myReviewDetailsActivity3.reviewId;
            Intrinsics.e(myReviewDetailsActivity3, "<this>");
            Intrinsics.e(reviewId, "reviewId");
            // The same "kv_reviewed" event with a "review_id" entry goes to Facebook, Firebase and
            // AppsFlyer. Keep the name and key matched across all three.
            AppEventsLogger newLogger = AppEventsLogger.newLogger(myReviewDetailsActivity3);
            Intrinsics.d(newLogger, "newLogger(this)");
            Intrinsics.e(newLogger, "<this>");
            Intrinsics.e(reviewId, "reviewId");
            Bundle bundle = new Bundle();
            bundle.putString("review_id", reviewId);
            newLogger.logEvent("kv_reviewed", bundle);
            FirebaseAnalytics analytics = a.g.c.j.b.a_2.a(a.g.c.v.a_2.a);
            Intrinsics.e(analytics, "<this>");
            Intrinsics.e(reviewId, "reviewId");
            Bundle bundle2 = new Bundle();
            Intrinsics.e("review_id", "key");
            Intrinsics.e(reviewId, "value");
            bundle2.putString("review_id", reviewId);
            analytics.logEvent("kv_reviewed", bundle2);
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            Intrinsics.d(instance, "getInstance()");
            Intrinsics.e(instance, "<this>");
            Intrinsics.e(myReviewDetailsActivity3, "context");
            Intrinsics.e(reviewId, "reviewId");
            instance.logEvent(myReviewDetailsActivity3, "kv_reviewed", a.m.a.b.a_2.y(new Pair("review_id", reviewId)));
        }
    }
}
