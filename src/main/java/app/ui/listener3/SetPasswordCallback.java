/*
 * Handles the reply to a set-password request, dismissing loading first. A network failure shows
 * the internet error toast. An error_code of 0 returns RESULT_OK and finishes the screen. Every
 * non-null response then toasts the server message, on success as well as failure.
 */
package app.ui.listener3;

import android.app.Activity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.SetPasswordActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class SetPasswordCallback extends JsonResponseCallback {
    public final SetPasswordActivity activity;

    @Override
    public void handleFailure(Call call, Exception e) {
        this.activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        this.activity.dismissLoading();
        if (basic != null) {
            // Success is judged here by error_code, not by the result string.
            if (basic.getError_code() == 0) {
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
            ToastUtils.INSTANCE.showToast(this.activity, basic.getMsg());
        }
    }

    public SetPasswordCallback(SetPasswordActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }
}
