package app.deeplink;

import a.g.a.d.m.d_2;
import a.g.a.d.m.i_2;
import a.g.c.r.l_2;

import android.text.TextUtils;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;

import java.util.Map;

/**
 * Reports that the notification with CommonTipsDialogFragment.notifiedId was opened.
 */
public final class NotifyOpenCallback implements d_2 {

    public static final NotifyOpenCallback instance = new NotifyOpenCallback();

    @Override
    public void a(i_2 task) {
        Map params = AppUtils.getCommonParams();
        params.put("action", "notify_open");
        // The id is read from the static field at callback time, not when the task started.
        params.put("id", CommonTipsDialogFragment.notifiedId);

        if (task.n()) {
            l_2 result = (l_2) task.j();
            if (result != null) {
                String token = result.a();
                if (!TextUtils.isEmpty(token)) {
                    params.put("token", token);
                }
            }
        }
        DeepLinkUtils.sendGetWithParams("common_tips.php", params, null, new StringResponseCallbackF());
        // Cleared after sending, so the same id is reported at most once.
        CommonTipsDialogFragment.notifiedId = null;
    }
}
