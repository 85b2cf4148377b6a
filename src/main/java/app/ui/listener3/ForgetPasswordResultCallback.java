/*
 * Handles the JSON reply to a password-reset request for ForgetPasswordActivity. Both outcomes
 * hide the loading indicator first. A transport failure shows the network-error toast. A parsed
 * Basic reply closes the screen on error code 0, logs the kv_forget_password event to Facebook,
 * Firebase and AppsFlyer, and toasts the server message.
 */
package app.ui.listener3;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.ForgetPasswordActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public class ForgetPasswordResultCallback extends JsonResponseCallback {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordResultCallback(final ForgetPasswordActivity activity, Type type){
        super(type);

        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(activity,R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response){
        Basic basic = (Basic) response;
        activity.dismissLoading();
        // A null reply does nothing beyond hiding the loading indicator.
        if(basic != null){
            if(basic.getError_code()==0) {
                activity.finish();
            }
            // report the event to Facebook, Firebase and AppsFlyer
            ForgetPasswordActivity context = activity;
            // The event is logged whether or not error_code was 0, so rejected resets are counted
            // as well.
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("kv_forget_password");
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            analytics.logEvent("kv_forget_password", null);
            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            appsFlyer.logEvent(context, "kv_forget_password", null);
            ToastUtils.INSTANCE.showToast(activity,basic.getMsg());
        }
    }
}
