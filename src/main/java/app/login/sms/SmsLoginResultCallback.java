/*
 * Handles the JSON response to an SMS login request for the fragment that sent it. Success and
 * failure both close the fragment's loading dialog first. A result with error code 0 logs a phone
 * login and, when the host is a LoginActivity, hands the result to it. Any non-null result's
 * message is shown as a toast, a null result shows nothing, and a request failure shows a
 * network-error toast.
 */
package app.login.sms;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.fragment.SmsLoginFragment;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import androidx.fragment.app.FragmentActivity;
import okhttp3.Call;

import java.lang.reflect.Type;
import app.display.AppUtils;

public class SmsLoginResultCallback extends JsonResponseCallback {

    public final SmsLoginFragment fragment;

    /**
     * The type must describe Login, because handleSuccess casts the parsed data to that class.
     */
    public SmsLoginResultCallback(SmsLoginFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object data) {
        Login login = (Login) data;

        fragment.dismissLoading();

        if (login != null) {

            if (login.getError_code() == 0) {
                AppUtils.logLogin(fragment.getContext(), "Phone");

                FragmentActivity activity = fragment.getActivity();
                if(activity instanceof LoginActivity) {
                    ((LoginActivity) activity).handleLoginSuccess(login);
                }
            }

            ToastUtils.showToast(fragment.getContext(), login.getMsg());
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        fragment.dismissLoading();
        ToastUtils.showToast(fragment.getContext(), R.string.toast_internet_error);
    }
}
