/*
 * Handles the reply to a verification code request on the new-account screen. After the loading
 * dialog closes, any parsed reply shows its server message. A "success" result also disables and
 * selects the get-code button and starts GetCodeCountDownService. A failed request shows the
 * network error toast instead.
 */
package app.callbacks.account;

import android.app.Activity;
import android.content.Intent;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;

public class GetCodeCallback extends JsonCallback {
  public final ChangeAccountForEnterNewAccountAcy enterNewAccountAcy;

  public GetCodeCallback(ChangeAccountForEnterNewAccountAcy forEnterNewAccountAcy, Class<?> clazz, Activity activity, Activity activity2) {
    super(clazz, activity, activity2);
    enterNewAccountAcy = forEnterNewAccountAcy;
  }

  @Override
  public void onFail(Call call, Exception e) {
    enterNewAccountAcy.loadingDialog.dismiss();
    ToastUtils.INSTANCE.showToast(enterNewAccountAcy, R.string.toast_internet_error);
  }

  @Override
  public void onSuccess(Object o) {
    Basic basic = (Basic) o;
    enterNewAccountAcy.loadingDialog.dismiss();

    if (basic != null) {
      ToastUtils.INSTANCE.showToast(enterNewAccountAcy, basic.getMsg());

      if (AppUtils.isStringEqual(basic.getResult(), "success")) {
        // The button is made unclickable before the countdown service starts, so it cannot send
        // another code request from this screen while disabled.
        enterNewAccountAcy.tv_getVerificationCode.setClickable(false);
        enterNewAccountAcy.tv_getVerificationCode.setSelected(true);
        Intent intent = new Intent(enterNewAccountAcy, GetCodeCountDownService.class);
        enterNewAccountAcy.startService(intent);
      }
    }
  }
}
