/*
 * Handles the server reply to an email registration from EmailRegisterFragment. The loading
 * indicator is dismissed on both failure and success, and a network failure shows a generic error
 * toast. On error_code 0 the registration is logged with the label "Email" and the Login is passed
 * to RegisterActivity.saveLoginSession. Any other code shows the server message.
 */
package app.login.sms;

import androidx.fragment.app.FragmentActivity;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.fragment.EmailRegisterFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

public class EmailLoginCallback extends JsonResponseCallback {
    public final EmailRegisterFragment emailRegisterFragment;

    public EmailLoginCallback(EmailRegisterFragment emailRegisterFragment, Type type) {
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
        Login login = (Login) response;
        emailRegisterFragment.dismissLoading();
        // A null reply only hides the loading indicator.
        if (login != null) {
            if (login.getError_code() == 0) {
                AppUtils.logRegistration(emailRegisterFragment.getContext(), "Email");
                // 通知RegisterActivity处理登录
                FragmentActivity activity = emailRegisterFragment.getActivity();
                // If the host activity is not a RegisterActivity, for example when the fragment is
                // detached, no session is saved, although the registration has already been logged
                // above.
                if (activity instanceof RegisterActivity) {
                    RegisterActivity registerActivity = (RegisterActivity) activity;
                    registerActivity.saveLoginSession(login);
                }
            } else {
                ToastUtils.showToast(emailRegisterFragment.getContext(), login.getMsg());
            }
        }
    }
}
