/*
 * Handles the reply to a request for an SMS login code, keeping the phone number the request was
 * made for. Loading is dismissed on every outcome, and a failure shows the network-error toast.
 * Code 0 starts GetCodeCountDownService and toasts the message. Code 2 stores the phone on the
 * fragment and opens a cancel/confirm dialog with the server message. Any other code only toasts.
 */
package app.login.sms;

import android.content.Intent;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.fragment.SmsLoginFragment;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.lang.reflect.Type;
import okhttp3.Call;

public class SmsLoginCallback extends JsonResponseCallback {
    public final SmsLoginFragment smsLoginFragment;
    /**
     * The number is captured when the callback is built, so case 2 copies the number the request
     * used rather than reading it again.
     */
    public final String phone;

    public SmsLoginCallback(SmsLoginFragment smsLoginFragment, Type type, String phone) {
        super(type);

        this.smsLoginFragment = smsLoginFragment;
        this.phone = phone;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        smsLoginFragment.dismissLoading();
        ToastUtils.showToast(smsLoginFragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        smsLoginFragment.dismissLoading();
        if (basic != null) {
            switch (basic.getError_code()) {
                case 0:
                    Intent intent = new Intent(smsLoginFragment.getContext(), GetCodeCountDownService.class);
                    smsLoginFragment.getContext().startService(intent);
                    ToastUtils.showToast(smsLoginFragment.getContext(), basic.getMsg());
                    break;
                case 2:
                    // The phone is copied to the fragment before the dialog opens, so the fragment
                    // holds it while the dialog is shown.
                    smsLoginFragment.phone = phone;
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(basic.getMsg(), null, smsLoginFragment.getString(R.string.cancel), smsLoginFragment.getString(R.string.confirm));
                    // The dialog is shown through the child fragment manager, which ties it to
                    // this fragment, under the tag "phone_register".
                    alertDialogFragment.show(smsLoginFragment.getChildFragmentManager(), "phone_register");
                    break;
                // Any other code, including unknown ones, only shows the server message.
                default:
                    ToastUtils.showToast(smsLoginFragment.getContext(), basic.getMsg());
            }
        }
    }
}
