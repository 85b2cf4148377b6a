/*
 * Receives the parsed app-update response and passes its data to MainActivity.applyUpdateInfo, but
 * only when the result field equals "success". The Type handed to the superclass describes the
 * expected response shape. A failure while applying the update is logged with its full stack trace
 * instead of being thrown. Transport failures are ignored.
 */
package a.i.a.callbacks;

import android.util.Log;

import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.AppUpdate;
import com.lannenix.lannenix.bean.Result;

import app.net.download.JsonResponseCallback;
import app.display.AppUtils;

import java.lang.reflect.Type;
import okhttp3.Call;

public class AppUpdateCallback extends JsonResponseCallback {
    public final MainActivity activity;

    public AppUpdateCallback(MainActivity activity, Type responseType) {
        super(responseType);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object responseObj) {
        // The cast is unchecked. A null response, or any result other than "success", leaves the
        // activity untouched.
        Result<AppUpdate> responseBean = (Result<AppUpdate>) responseObj;
        if (responseBean == null || !"success".equals(responseBean.getResult())) {
            return;
        }
        try {
            MainActivity.applyUpdateInfo(activity, responseBean.getData());
        } catch (Exception e) {
            String errMsg = Log.getStackTraceString(e);
            AppUtils.logJsonError("MainActivity",
                    "disPoseAppVersionInfo", errMsg);
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        // swallow error.
    }
}
