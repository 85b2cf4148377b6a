/*
 * Runs when a token fetch task completes and then posts a deep-link record to the server. The
 * record carries the common request parameters, the push token when one was obtained, the deep
 * link, and the launching intent's extras. The request is sent whether or not the token task
 * succeeded.
 */
package a.i.a.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Apps link 深度链接记录
 */
public final class AppLinkRecorder implements OnCompleteListener {

    public final String deeplink;
    public final Intent intent;

    public AppLinkRecorder(String deeplink, Intent intent) {
        this.deeplink = deeplink;
        this.intent = intent;
    }

    //获取推送FCMToken
    @Override
    public final void onComplete(Task task) {
        Map<String, String> params = AppUtils.getCommonParams();
        // A failed task, a null result or an empty token just leaves fcm_token out of the
        // parameters.
        if (task.isSuccessful()) {
            InstanceIdResult tokenResult = (InstanceIdResult) task.getResult();
            if (tokenResult != null) {
                String token = tokenResult.getToken();
                if (!TextUtils.isEmpty(token)) {
                    params.put("fcm_token", token);
                }
            }
        }
        params.put("deeplink", deeplink);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            HashMap<String, String> extraParams = new HashMap<>();
            // Each extra is stored as its toString text, a null value is sent as the text "null",
            // and the whole map goes out as one JSON string under params.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                extraParams.put(key, value != null ? value.toString() : "null");
            }
            params.put("params", new Gson().toJson(extraParams));
        }
        DeepLinkUtils.postRequest("deeplink_record.php", params, null, null);
    }


}
