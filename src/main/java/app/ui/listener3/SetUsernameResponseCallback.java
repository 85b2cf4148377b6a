/*
 * Handles the set-username reply for SetUsernameActivity. Loading is hidden on every outcome, and
 * a transport failure toasts a network error. A Basic reply with error code 0 returns RESULT_OK
 * with the username under the "username" extra and closes the screen, then the server message is
 * toasted.
 */
package app.ui.listener3;

import android.app.Activity;
import android.content.Intent;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.SetUsernameActivity;

import java.lang.reflect.Type;
import okhttp3.Call;

public class SetUsernameResponseCallback extends JsonResponseCallback {
    public final SetUsernameActivity activity;
    /**
     * The username given at construction, handed back to the caller only on success.
     */
    public final String username;

    public SetUsernameResponseCallback(final SetUsernameActivity activity, Type type, String username) {
        super(type);
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        activity.dismissLoading();
        if (basic != null) {
            if (basic.getError_code() == 0) {
                Intent intent = new Intent();
                intent.putExtra("username", username);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            // The message is shown for nonzero codes too; a null reply shows nothing.
            ToastUtils.INSTANCE.showToast(activity, basic.getMsg());
        }
    }
}
