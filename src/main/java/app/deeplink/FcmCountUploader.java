package app.deeplink;

import a.g.a.d.m.d_2;
import a.g.a.d.m.i_2;
import a.g.c.r.l_2;

import android.text.TextUtils;

import app.display.AppUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * Uploads notifyList as JSON whether or not a token could be obtained.
 */
public final class FcmCountUploader implements d_2 {

    public final List notifyList;

    public FcmCountUploader(List notifyList) {
        this.notifyList = notifyList;
    }

    @Override
    public void a(i_2 task) {
        Map params = AppUtils.getCommonParams();
        params.put("action", "receive_fcm_count2");
        params.put("notify_receive", new Gson().toJson(notifyList));
        // The token is added only when task.n() is true and the result carries a non-empty token;
        // otherwise the request goes without it.
        if (task.n()) {
            l_2 result = (l_2) task.j();
            if (result != null) {
                String token = result.a();
                if (!TextUtils.isEmpty(token)) {
                    params.put("token", token);
                }
            }
        }
        DeepLinkUtils.postForm("ajax_unlogin.php", params, null, new StringResponseCallbackG());
    }
}
