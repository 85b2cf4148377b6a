/*
 * Receives a Basic reply for a ReleaseActivity request. Its failure and success handlers only cast
 * the result and leave the activity and the UI untouched.
 */
package app.community.callback;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class ReleaseBasicCallback extends JsonResponseCallback {
    public ReleaseBasicCallback(ReleaseActivity activity, Type type) {
        super(type);
    }

    @Override
    public void handleFailure(Call call, Exception e) {
    }

    @Override
    public void handleSuccess(Object object) {
        Basic bean = (Basic) object;
    }
}
