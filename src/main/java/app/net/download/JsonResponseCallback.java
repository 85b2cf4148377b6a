/*
 * Turns a JSON response into a T with Gson and treats the parsed object as a Basic, so that every
 * successful parse also updates app-wide state: the image prefix, session and cart globals, the
 * cached user (in memory and in "user_info.ca"), and possibly a surprise-box or tips dialog on the
 * top activity. parseNetworkResponse runs first and records url and location on the instance. Its
 * result is then passed to onResponse, which hands it to the subclass's handleSuccess. onError
 * skips cancelled calls and passes the rest to handleFailure. A failure inside either handler
 * becomes a toast plus a JSON error log.
 */
package app.net.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;

import com.zhy.http.okhttp.callback.Callback;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommonTipsBean;
import com.lannenix.lannenix.bean.SurpriseBox;
import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

/**
 * The Gson target type must describe a subclass of Basic. Otherwise the cast in
 * parseNetworkResponse throws, the exception is logged, and null is returned.
 */
public abstract class JsonResponseCallback<T> extends Callback<T> {
    public Type type;
    /**
     * Set at the start of each parseNetworkResponse call, so it is null until a response has been
     * parsed. onResponse uses it only to label its error log.
     */
    public String url;
    public String location;// 重定向时getHeader("Location")获取的url

    public JsonResponseCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onError(Call call, Exception e, int code) {
        // While call.isCanceled() is true, there is no handleFailure, toast or log.
        if (call.isCanceled()) {
            return;
        }
        try {
            // If handleFailure throws, the stack trace logged belongs to the handler's exception
            // e1.
            handleFailure(call, e);
        } catch (Exception e1) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.app_error_tip);
            AppUtils.logJsonError("onFail_" + "saveCallBack", type.toString(), Log.getStackTraceString(e1));
        }
    }

    @Override
    public void onResponse(T response, int code) {
        // A null response shows the network-error toast, but handleSuccess is still called with
        // null, so implementations must accept null.
        if (response == null) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.toast_internet_error);
        }
        try {
            handleSuccess(response);
        } catch (Exception e) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.app_error_tip);
            AppUtils.logJsonError(url + "\nonSuccess_" + "saveCallBack", type.toString(), Log.getStackTraceString(e));
        }
    }

    public abstract void handleSuccess(T response);

    public abstract void handleFailure(Call call, Exception e);

    @Override
    public T parseNetworkResponse(Response response, int code) throws Exception {
        // Recorded before the body is read, so the JSON error log below still shows the request
        // URL even if reading or parsing fails.
        url = response.request().url().toString();
        String result = null;
        // Reads the whole body into memory. The body can be consumed only once.
        result = response.body().string();
        // location only changes when there is a prior (redirect) response. Otherwise it keeps the
        // value from an earlier response on this callback.
        if (response.priorResponse() != null) {
            location = response.priorResponse().headers().get("Location");
        }
        T t = null;
        try {
            // If the body is empty, Gson returns null. The bean checks below are then skipped and
            // null is returned without a log entry.
            t = new Gson().fromJson(result, type);
            Basic bean = (Basic) t;
            if (bean != null) {
                String img_prefix = bean.getImg_prefix();
                if (!TextUtils.isEmpty(img_prefix)) {
                    // Only one trailing slash is removed, so "img/" becomes "img" and callers can
                    // append "/path" themselves.
                    if (img_prefix.endsWith("/")) {
                        img_prefix = img_prefix.substring(0, img_prefix.length() - 1);
                    }
                    ApiConfig.imgPrefix = img_prefix;
                } else {
                    // With no prefix in the response, the fallback is scheme, "://", secondaryHost
                    // and "/static".
                    ApiConfig.imgPrefix = ApiConfig.scheme + "://" + ApiConfig.secondaryHost + "/static";
                }
                GlobalState.sessionId = bean.getSessionid();
                GlobalState.cartCount = bean.getShopcartnum();
                GlobalState.onBusiness = bean.getOnBusiness();
                GlobalState.redeemSign = bean.getRedeemSign();

                List<AppCompatActivity> activitiesStack = LannenixApplication.listeners;
                FragmentActivity activity = null;
                // The last element of listeners is taken as the activity on top.
                if (activitiesStack != null && activitiesStack.size() > 0) {
                    activity = activitiesStack.get(activitiesStack.size() - 1);
                }
                SurpriseBox surpriseBox = bean.getSurprise_box();
                // The surprise box is shown only when it has a non-empty log id and no gift-box
                // dialog instance exists. If a surprise-box dialog already exists, it gets the new
                // box instead of a second dialog being shown.
                if (activity != null && surpriseBox != null && !TextUtils.isEmpty(surpriseBox.getLog_id()) && SurpriseGiftBoxDialogFragment.instance == null) {
                    SurpriseBoxDialogFragment dialog = SurpriseBoxDialogFragment.instance;
                    if (dialog == null) {
                        dialog = new SurpriseBoxDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("box", surpriseBox);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getSupportFragmentManager(), null);
                    } else {
                        // 弹窗已在显示时，只更新其数据
                        dialog.surpriseBox = surpriseBox;
                        Bundle arguments = dialog.getArguments();
                        if (arguments != null) {
                            arguments.putParcelable("box", surpriseBox);
                        }
                    }
                }

                CommonTipsBean common_tips = bean.getCommon_tips();
                // A tips dialog is shown only while no other one is current, so tips arriving
                // during that time are dropped.
                if (activity != null && common_tips != null && CommonTipsDialogFragment.current == null) {
                    CommonTipsDialogFragment dialog = CommonTipsDialogFragment.newInstance(common_tips);
                    dialog.show(activity.getSupportFragmentManager(), null);
                }

                // Every parsed response decides the user cache. A response without user info
                // clears both the in-memory copy and the file.
                if (bean.getUserInfo() != null) {
                    DeepLinkUtils.cachedUser = bean.getUserInfo();
                    AppUtils.writeObjectToFile(LannenixApplication.localizedContext, "user_info.ca", bean.getUserInfo());
                } else {
                    LannenixApplication.localizedContext.deleteFile("user_info.ca");
                    DeepLinkUtils.cachedUser = null;
                }
            }
        } catch (Exception e) {
            e.toString();
            // The third argument is the raw body text, so the log holds the JSON that failed to
            // parse.
            AppUtils.logJsonError(url + "\nJsonParse_" + Log.getStackTraceString(e), type.toString(), result);
            return null;
        }
        return t;
    }
}
