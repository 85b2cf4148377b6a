/*
 * Reports that a tip notification was opened. After the Firebase instance-ID task completes, it
 * sends a GET to common_tips.php with action notify_open and the id held in
 * CommonTipsDialogFragment.notifiedId. The token is added when available, and the id is cleared
 * afterwards. The single static instance serves as the listener.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import android.text.TextUtils;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;

import java.util.Map;

public final class NotifyOpenCallback implements OnCompleteListener<InstanceIdResult> {

    public static final NotifyOpenCallback instance = new NotifyOpenCallback();

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        Map params = AppUtils.getCommonParams();
        params.put("action", "notify_open");
        params.put("id", CommonTipsDialogFragment.notifiedId);

        // Same rule as the receive-count upload: only a successful task with a non-empty token
        // adds it.
        if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            if (result != null) {
                String token = result.getToken();
                if (!TextUtils.isEmpty(token)) {
                    params.put("token", token);
                }
            }
        }
        DeepLinkUtils.sendGetWithParams("common_tips.php", params, null, new StringResponseCallbackF());
        // Clearing the id after the request means a later completion does not repeat it unless
        // notifiedId is set again.
        CommonTipsDialogFragment.notifiedId = null;
    }
}
