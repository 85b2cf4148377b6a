/*
 * Base callback for JSON API calls. It parses the body into clazz, copies session values into
 * global state, shows any surprise-box or tips dialog on the top-most activity, and hands the
 * result to the subclass's onSuccess, or a failure to onFail. The body "unlogin", or a response
 * without user info, logs the user out and yields null. clazz must be a Basic subtype because each
 * parsed object is cast to Basic.
 */
package app.net.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterPasswordAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommonTipsBean;
import com.lannenix.lannenix.bean.SurpriseBox;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FinishChangeAccountAcyMessageEvent;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import com.zhy.http.okhttp.callback.Callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class JsonCallback<T> extends Callback<T> {
    /**
     * Set by logout so that onResponse can tell a lost login from a network error when the result
     * is null.
     */
    public boolean loggedOut;
    public Class<T> clazz;
    /**
     * activity starts the login screen and names error reports; finishActivity is closed on
     * logout, and either may be null.
     */
    public Activity activity, finishActivity;
    public String url;

    public JsonCallback(Class<T> clazz,
                        Activity activity, Activity finishActivity) {
        this.clazz = clazz;
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        url = response.request().url().toString();
        // string() consumes the body, so it can be read only once.
        String json = response.body().string();
        if (AppUtils.isNotBlank(json)) {
            // Only an exact match counts: padded text falls through to Gson and fails parsing.
            if (json.equals("unlogin")) {
                logout();
                return null;
            }
        }
        try {
            T object = new Gson().fromJson(json, clazz);
            // A non-Basic clazz throws here, and an empty body makes Gson return null, which fails
            // on the next line; both are caught below and the method returns null.
            Basic data = (Basic) object;
            String cached = data.getImg_prefix();
            if(!TextUtils.isEmpty(cached)) {
                // Only one trailing slash is removed, so ".../img/" becomes ".../img".
                if (cached.endsWith("/")) {
                    cached = cached.substring(0, cached.length() - 1);
                }
                ApiConfig.imgPrefix = cached;
            } else {
                String defaultPrefix = ApiConfig.scheme + "://" + ApiConfig.secondaryHost + "/static";
                ApiConfig.imgPrefix = defaultPrefix;
            }
            // These globals are overwritten before the user-info check, so a response that then
            // logs out still updates them.
            GlobalState.sessionId =data.getSessionid();
            GlobalState.cartCount =data.getShopcartnum();
            GlobalState.onBusiness =data.getOnBusiness();
            GlobalState.redeemSign = data.getRedeemSign();

            // the dialogs are shown on the top-most activity
            final List<AppCompatActivity> activities = LannenixApplication.listeners;
            FragmentActivity target = null;
            if (activities != null && activities.size() > 0) {
                // The last registered activity is treated as the top-most.
                target = activities.get(activities.size() - 1);
            }
            SurpriseBox box1 = data.getSurprise_box();
            if (target != null && box1 != null && !TextUtils.isEmpty(box1.getLog_id())) {
                // No surprise box is shown while a gift-box dialog exists.
                if (SurpriseGiftBoxDialogFragment.instance == null) {
                    SurpriseBoxDialogFragment box = SurpriseBoxDialogFragment.instance;
                    if (box == null) {
                        box = new SurpriseBoxDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putParcelable("box", box1);
                        box.setArguments(arguments);
                        box.show(target.getSupportFragmentManager(), null);
                    } else {
                        box.surpriseBox = box1;
                        Bundle arguments = box.getArguments();
                        if (arguments != null) {
                            arguments.putParcelable("box", box1);
                        }
                    }
                }
            }
            CommonTipsBean tipsBean = data.getCommon_tips();
            // current being non-null means a tips dialog is already open, so at most one is shown.
            if(target != null && tipsBean !=null && CommonTipsDialogFragment.current == null) {
                CommonTipsDialogFragment.newInstance(tipsBean).show(target.getSupportFragmentManager(),null);
            }
            // Missing user info logs out and returns null even though parsing succeeded, after any
            // dialogs above were already shown.
            if (data.getUserInfo() == null) {
                logout();
                return null;
            }
            DeepLinkUtils.cachedUser = data.getUserInfo();
            // The user is cached in memory and in user_info.ca, which logout deletes.
            AppUtils.writeObjectToFile(LannenixApplication.localizedContext, "user_info.ca", data.getUserInfo());
            return object;
        } catch (Exception e) {
            e.toString();
            reportError(url + "\nJsonParse_" + Log.getStackTraceString(e), json);
        }
        return null;
    }

    /**
     * Clears the cached user, its file and the cart count. Only when an activity is set does it
     * open login, close the change-account screens through the bus and finish finishActivity.
     */
    public final void logout() {
        loggedOut = true;
        LannenixApplication.localizedContext.deleteFile("user_info.ca");
        DeepLinkUtils.cachedUser = null;
        GlobalState.cartCount = 0;
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            if (activity instanceof ChangeAccountForEnterPasswordAcy || activity instanceof ChangeAccountForEnterNewAccountAcy) {
                EventBus.getDefault().post(new FinishChangeAccountAcyMessageEvent());
            }
            if (finishActivity != null) {
                finishActivity.finish();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.toString();
        // A cancelled call ends silently and onFail is not called.
        if (call.isCanceled()) {
            return;
        }
        try {
            onFail(call, e);
        } catch (Exception ex) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.app_error_tip);
            reportError("onFail_", Log.getStackTraceString(ex));
        }
    }

    public abstract void onFail(Call call, Exception e);

    @Override
    public void onResponse(T response, int id) {
        // After the toast, null is still passed to onSuccess, so subclasses must accept a null
        // response.
        if (response == null) {
            if (!loggedOut) {
                ToastUtils.showToast(LannenixApplication.localizedContext, R.string.toast_internet_error);
            } else {
                ToastUtils.showToast(LannenixApplication.localizedContext, R.string.login_invalid);
            }
        }
        try {
            onSuccess(response);
        } catch (Exception ex) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.app_error_tip);
            reportError(MessageBuilders.appendTwoStrings(new StringBuilder(), url, "\nonSuccess_"), Log.getStackTraceString(ex));
        }
    }

    public abstract void onSuccess(T response);

    public final void reportError(String url, String json) {
        // For example, url "U" with MainActivity gives "UMainActivity_CheckCallBack", tagged with
        // clazz's simple name.
        AppUtils.logJsonError(activity != null ? MessageBuilders.newBuilder(url).append(activity.getClass().getSimpleName()).append("_CheckCallBack").toString() : MessageBuilders.appendTwoStrings(new StringBuilder(), url, "CheckCallBack"),
                clazz.getSimpleName(), json);
    }
}
