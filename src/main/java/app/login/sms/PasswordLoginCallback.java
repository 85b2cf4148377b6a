/*
 * Handles the reply to a password login from PasswordLoginFragment. Loading is dismissed on every
 * path, and a network failure shows the generic error toast. Error code 0 logs the login as
 * "Account" and hands the Login to LoginActivity.handleLoginSuccess. Code 2 makes the fragment's
 * captcha visible. For every non-null reply the server message is then toasted.
 */
package app.login.sms;

import androidx.fragment.app.FragmentActivity;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.fragment.PasswordLoginFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

public class PasswordLoginCallback extends JsonResponseCallback {
    public final PasswordLoginFragment passwordLoginFragment;

    public PasswordLoginCallback(PasswordLoginFragment passwordLoginFragment, Type type) {
        super(type);
        this.passwordLoginFragment = passwordLoginFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        passwordLoginFragment.dismissLoading();
        ToastUtils.showToast(passwordLoginFragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Login login = (Login) response;
        passwordLoginFragment.dismissLoading();
        if (login != null) {
            if (login.getError_code() == 0) {
                AppUtils.logLogin(passwordLoginFragment.getContext(), "Account");
                // 通知LoginActivity处理登录成功
                FragmentActivity activity = passwordLoginFragment.getActivity();
                // The Login is handed over only when the host is a LoginActivity; with any other
                // host the login is logged but nothing else happens.
                if (activity instanceof LoginActivity) {
                    LoginActivity loginActivity = (LoginActivity) activity;
                    loginActivity.handleLoginSuccess(login);
                }
            } else if (login.getError_code() == 2) {
                // With code 2 the captcha is shown, and the message toast below still runs.
                passwordLoginFragment.setCaptchaVisible(true);
            }
            ToastUtils.showToast(passwordLoginFragment.getContext(), login.getMsg());
        }
    }
}
