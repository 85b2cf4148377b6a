/*
 * Runs once the Firebase instance-ID task completes. It builds the common request parameters, sets
 * action receive_fcm_count2 and adds the notification list serialised to JSON by Gson. It adds the
 * token when one is available and posts the form to ajax_unlogin.php. StringResponseCallbackG
 * receives the reply and ignores it.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import android.text.TextUtils;

import app.display.AppUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public final class FcmCountUploader implements OnCompleteListener<InstanceIdResult> {

    public final List notifyList;

    public FcmCountUploader(List notifyList) {
        this.notifyList = notifyList;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        Map params = AppUtils.getCommonParams();
        params.put("action", "receive_fcm_count2");
        // Gson writes the raw List as a JSON array, so each element is serialised by its runtime
        // type.
        params.put("notify_receive", new Gson().toJson(notifyList));
        // The token is added only when the task succeeded and the result carries a non-empty token;
        // otherwise the request goes without it.
        if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            if (result != null) {
                String token = result.getToken();
                if (!TextUtils.isEmpty(token)) {
                    params.put("token", token);
                }
            }
        }
        DeepLinkUtils.postForm("ajax_unlogin.php", params, null, new StringResponseCallbackG());
    }
}
