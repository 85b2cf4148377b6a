/*
 * Handles the reply to the request that sends an email verification code. Error code 0 starts
 * GetCodeCountDownService. For every non-null reply the server message is then toasted, and a
 * network failure shows the generic error toast.
 */
package app.login.sms;

import android.content.Intent;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.fragment.EmailRegisterFragment;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.lang.reflect.Type;
import okhttp3.Call;

public class EmailRegisterCallback extends JsonResponseCallback {
    public final EmailRegisterFragment emailRegisterFragment;

    public EmailRegisterCallback(EmailRegisterFragment emailRegisterFragment, Type type) {
        super(type);
        this.emailRegisterFragment = emailRegisterFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        emailRegisterFragment.dismissLoading();
        ToastUtils.showToast(emailRegisterFragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        // Loading is dismissed before the null check, so the indicator is removed even for an
        // empty reply.
        emailRegisterFragment.dismissLoading();
        if (basic != null) {
            if (basic.getError_code() == 0) { //成功
                Intent intent = new Intent(emailRegisterFragment.getContext(), GetCodeCountDownService.class);
                emailRegisterFragment.getContext().startService(intent);
            }
            // The message is shown after a success as well as after a failure.
            ToastUtils.showToast(emailRegisterFragment.getContext(), basic.getMsg());
        }
    }

}
