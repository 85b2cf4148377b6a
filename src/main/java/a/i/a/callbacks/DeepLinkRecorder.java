/*
 * Runs when a token fetch task completes and then records a deep link on the server. It posts the
 * common parameters, the push token if one came back, the deep link string, and the intent's
 * extras. The record is posted even when the token task failed.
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
 * 深度链接记录
 */
public final class DeepLinkRecorder implements OnCompleteListener {

    public final String deeplink;
    public final Intent intent;

    public DeepLinkRecorder(String deeplink, Intent intent) {
        this.deeplink = deeplink;
        this.intent = intent;
    }

    //获取推送FCMToken
    @Override
    public final void onComplete(Task task) {
        Map<String, String> params = AppUtils.getCommonParams();
        // A failed task, null result or empty token simply omits fcm_token.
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
            // Extras are flattened to strings, with missing values written as the text "null", and
            // sent together as a single JSON object under params.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                extraParams.put(key, value != null ? value.toString() : "null");
            }
            params.put("params", new Gson().toJson(extraParams));
        }
        DeepLinkUtils.postRequest("deeplink_record.php", params, null, null);
    }


}
