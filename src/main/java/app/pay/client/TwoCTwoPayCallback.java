/*
 * Handles the server reply for a payment on the 2C2P screen. It closes the loading dialog and then
 * finishes the payment with status 2 or 4.
 */
package app.pay.client;

import android.app.Activity;

import app.display.AppUtils;
import app.net.download.JsonCallback;

import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy;
import com.lannenix.lannenix.bean.Basic;

import okhttp3.Call;

public class TwoCTwoPayCallback extends JsonCallback {


   public final TwoCTwoPPayAcy activity;

    public TwoCTwoPayCallback(TwoCTwoPPayAcy activity, Class cls, Activity start, Activity target) {
        super(cls, start, target);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        // A failed request finishes the payment with status 4, the same as a failed response.
        activity.loadingDialog.dismiss();
        TwoCTwoPPayAcy.finishPayment(activity, 4);
    }

    @Override
    public void onSuccess(Object o) {
        Basic data = (Basic) o;
        // The dialog is dismissed before any branch, so it closes on every success-path outcome.
        activity.loadingDialog.dismiss();
        if (data == null) {
            TwoCTwoPPayAcy.finishPayment(activity, 4);
        } else if (AppUtils.isStringEqual(data.getResult(), "success")) {
            TwoCTwoPPayAcy.finishPayment(activity, 2);
        } else {
            TwoCTwoPPayAcy.finishPayment(activity, 4);
        }
    }
}
