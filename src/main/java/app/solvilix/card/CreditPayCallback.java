/*
 * Receives the reply to the credit payment request started by PayConfirmCallback and routes the
 * user onward. A network failure or an empty reply opens the pay result page with status 4. A
 * "success" result opens it with status 2. Any other result keeps the user on the confirm screen
 * with an error dialog. Every result page call reuses the order id, amount, cashback and tip that
 * PayConfirmCallback stored on the activity.
 */
package app.solvilix.card;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.Basic;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class CreditPayCallback extends JsonCallback {
  public final OrderConfirmAcy activity;

  public CreditPayCallback(OrderConfirmAcy activity, Class cls, Activity topActivity,
      Activity lifeActivity) {
    super(cls, topActivity, lifeActivity);
    this.activity = activity;
  }

  @Override public void onFail(Call call, Exception e) {
    // The toast is shown in addition to the result page, not instead of it.
    ToastUtils.showToast(activity, R.string.toast_internet_error);
    AppUtils.startPayResultWithCashBack(activity, 4,
        "credit", activity.dialogMessage, activity.dialogAmount,
        activity.cashBack, activity.dialogExtra);
  }

  @Override public void onSuccess(Object object) {
    final Basic basic = (Basic) object;
    if (basic == null) {
      AppUtils.startPayResultWithCashBack(activity, 4,
          "credit", activity.dialogMessage, activity.dialogAmount,
          activity.cashBack, activity.dialogExtra);
      return;
    }
    if (AppUtils.isStringEqual(basic.getResult(), "success")) {
      AppUtils.startPayResultWithCashBack(activity, 2,
          "credit", activity.dialogMessage, activity.dialogAmount,
          activity.cashBack, activity.dialogExtra);
    } else {
      // Falls back to a fixed text when the server sends no message.
      final String msg =
          AppUtils.isNotBlank(basic.getMsg()) ? basic.getMsg() : "Unknown Error";
      // A refused credit payment uses dialog action 1, the same as an Solvilix failure.
      activity.dialogAction = 1;
      // The common dialog is set up before it is passed to showConfirmDialog.
      activity.initCommonDialog();
      AppUtils.showConfirmDialog(activity.commonDialog, msg, activity.dialogCallback);
    }
  }
}
