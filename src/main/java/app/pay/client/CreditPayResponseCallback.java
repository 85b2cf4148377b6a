/*
 * Handles the reply to the credit payment request that OrderPayResponseCallback posts, and moves
 * OrderPayAfterAcy on from there. A network failure or a null reply opens the pay result screen
 * with status 4. A "success" result opens it with status 2. Any other result sets payResultType to
 * 1 and shows the server message in the confirm dialog.
 */
package app.pay.client;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.OrderPayAfterAcy;
import com.lannenix.lannenix.bean.Basic;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class CreditPayResponseCallback extends JsonCallback {
    public final OrderPayAfterAcy orderPay;

    public CreditPayResponseCallback(OrderPayAfterAcy orderPay, Class clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        this.orderPay = orderPay;
    }

    @Override
    public void onFail(Call call, Exception exc) {
        // The toast comes first, then the result screen opens with the same status 4 that a null
        // reply gets, so the user still reaches a result.
        ToastUtils.showToast(this.orderPay, R.string.toast_internet_error);
        AppUtils.startPayResultWithCashBack(this.orderPay, 4, "credit", this.orderPay.orderNo, this.orderPay.orderMoney, this.orderPay.orderCashBack, this.orderPay.orderSubmitTip);
    }

    @Override
    public void onSuccess(Object obj) {
        Basic basic = (Basic) obj;
        if (basic == null) {
            AppUtils.startPayResultWithCashBack(this.orderPay, 4, "credit", this.orderPay.orderNo, this.orderPay.orderMoney, this.orderPay.orderCashBack, this.orderPay.orderSubmitTip);
        } else if (AppUtils.isStringEqual(basic.getResult(), "success")) {
            AppUtils.startPayResultWithCashBack(this.orderPay, 2, "credit", this.orderPay.orderNo, this.orderPay.orderMoney, this.orderPay.orderCashBack, this.orderPay.orderSubmitTip);
        } else {
            // "Unknown Error" is used only when the server message is blank.
            String str = "Unknown Error";
            if (AppUtils.isNotBlank(basic.getMsg())) {
                str = basic.getMsg();
            }
            this.orderPay.payResultType = 1;
            // ensureConfirmDialog runs before confirmDialog is read and passed to
            // showConfirmDialog.
            this.orderPay.ensureConfirmDialog();
            AppUtils.showConfirmDialog(this.orderPay.confirmDialog, str, this.orderPay.cancelCallback);
        }
    }
}
