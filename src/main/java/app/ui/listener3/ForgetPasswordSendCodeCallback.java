/*
 * Handles the reply to a verification-code request for ForgetPasswordActivity. It hides the
 * loading indicator, toasts a network error on failure, and on a Basic reply with error code 0
 * starts GetCodeCountDownService before toasting the server message.
 */
package app.ui.listener3;

import android.content.Intent;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.ForgetPasswordActivity;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import java.lang.reflect.Type;
import okhttp3.Call;

public class ForgetPasswordSendCodeCallback extends JsonResponseCallback {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordSendCodeCallback(final ForgetPasswordActivity activity, Type type){
        super(type);

        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(activity,R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response){
        Basic basic = (Basic) response;
        activity.dismissLoading();
        if(basic != null){
            // Any nonzero code skips the countdown service but still shows the message; a null
            // reply shows nothing.
            if(basic.getError_code()==0){
                Intent codeCountDownService = new Intent(activity, GetCodeCountDownService.class);
                activity.startService(codeCountDownService);
            }
            ToastUtils.INSTANCE.showToast(activity,basic.getMsg());
        }
    }
}
