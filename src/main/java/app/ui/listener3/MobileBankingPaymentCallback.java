/*
 * Polls the payment result for mobile banking. Any failure, null body or non-success result
 * schedules the refresh task again after two seconds, so polling goes on until the server reports
 * success. On success it either opens the order detail screen or the pay result screen.
 */
package app.ui.listener3;

import android.app.Activity;
import android.text.TextUtils;

import app.net.download.JsonCallback;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import okhttp3.Call;
import app.display.AppUtils;

public class MobileBankingPaymentCallback extends JsonCallback {
    public final MobileBankingActivity activity;

    public MobileBankingPaymentCallback(MobileBankingActivity mobileBankingActivity, Class cls, Activity activity, Activity activity2) {
        super(cls, activity, activity2);
        this.activity = mobileBankingActivity;
    }

    @Override
    public void onFail(Call call, Exception exc) {
        // A network failure does not stop polling; it only delays the next attempt.
        this.activity.handler.postDelayed(this.activity.refreshTask, 2000);
    }

    @Override
    public void onSuccess(Object obj) {
        Basic basic = (Basic) obj;
        // A null parsed body is treated like a failure and retried.
        if (basic == null) {
            this.activity.handler.postDelayed(this.activity.refreshTask, 2000);
        } else if (AppUtils.isStringEqual(basic.getResult(), "success")) {
            CashBack cashBack = this.activity.result.getCashBack();
            // On this path the detail screen replaces the current one, and the cash-back value
            // read above is not used.
            if (TextUtils.equals(this.activity.path, "path_b_d")) {
                this.activity.startActivity(NorbeZoOrderDetailActivity.newIntent(this.activity, this.activity.orderId));
                this.activity.finish();
                return;
            }
            // Success on any other path opens the pay result screen with the amount, cash back and
            // tip from the loaded result. No refresh is posted again, so polling stops here.
            AppUtils.startPayResultWithDetails(this.activity, 2, "2c2p_offline", this.activity.orderId, this.activity.result.getAmount(), cashBack, this.activity.result.getSubmit_tip());
        } else {
            this.activity.handler.postDelayed(this.activity.refreshTask, 2000);
        }
    }
}
