/*
 * Asks the server whether the activity's order has been paid: run() posts ajax.php with the common
 * parameters plus action check_if_pay and the activity's orderId. The reply is parsed as Basic and
 * handled by a MobileBankingPaymentCallback that receives the activity in three roles.
 */
package app.ui.listener3;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import java.util.HashMap;
import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

public final class CheckPayRunnable implements Runnable {
    public final MobileBankingActivity activity;

    @Override
    public final void run() {
        MobileBankingActivity mobileBankingActivity = this.activity;
        Map<String, String> params = AppUtils.getCommonParams();
        // Entries added through paramMap land in params, the same map object that is posted below.
        HashMap<String, String> paramMap = (HashMap<String, String>) params;
        paramMap.put("action", "check_if_pay");
        paramMap.put("id", mobileBankingActivity.orderId);
        DeepLinkUtils.postForm("ajax.php", params, mobileBankingActivity, new MobileBankingPaymentCallback(mobileBankingActivity, Basic.class, mobileBankingActivity, mobileBankingActivity));
    }

    public CheckPayRunnable(MobileBankingActivity activity) {
        this.activity = activity;
    }
}
