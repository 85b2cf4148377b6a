/*
 * Handles the reply to a phone registration from PhoneRegisterFragment. Loading is dismissed on
 * every outcome, and a network failure shows the generic error toast. Error code 0 logs a
 * registration labelled "Phone" and passes the Login to RegisterActivity.saveLoginSession. Any
 * other code shows only the server message, and a null reply shows nothing.
 */
package app.login.sms;

import androidx.fragment.app.FragmentActivity;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.fragment.PhoneRegisterFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

public class PhoneRegisterCallback extends JsonResponseCallback {
    public final PhoneRegisterFragment phoneRegisterFragment;

    public PhoneRegisterCallback(PhoneRegisterFragment phoneRegisterFragment, Type type) {
        super(type);
        this.phoneRegisterFragment = phoneRegisterFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        phoneRegisterFragment.dismissLoading();
        ToastUtils.showToast(phoneRegisterFragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Login login = (Login) response;
        phoneRegisterFragment.dismissLoading();
        if (login != null) {
            if (login.getError_code() == 0) { //成功
                AppUtils.logRegistration(phoneRegisterFragment.getContext(), "Phone");
                // 通知RegisterActivity处理登录
                FragmentActivity activity = phoneRegisterFragment.getActivity();
                // If the host is not a RegisterActivity, no session is saved, although the
                // registration has already been logged.
                if (activity instanceof RegisterActivity) {
                    RegisterActivity registerActivity = (RegisterActivity) activity;
                    registerActivity.saveLoginSession(login);
                }
            } else {
                // A success shows no toast here; only non-zero codes surface the server message.
                ToastUtils.showToast(phoneRegisterFragment.getContext(), login.getMsg());
            }
        }
    }
}
