/*
 * Handles the order-confirm reply for OrderPayAfterAcy. On success it copies the order id, money,
 * cashback and submit tip onto the activity, then sends the user on by payment type. A first
 * switch maps each type name to a case number, and a second switch dispatches on it. Most branches
 * either set cls, a screen opened at the end with the prepared intent, or start their own screen
 * and finish the activity. Credit goes through a second request handled by
 * CreditPayResponseCallback. Failures set load status 3 or show the confirm dialog.
 */
package app.pay.client;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.AirpayAcy;
import com.lannenix.lannenix.activity.pay.LinePayAcy;
import com.lannenix.lannenix.activity.pay.SolvilixPayAcy;
import com.lannenix.lannenix.activity.pay.OrderPayAfterAcy;
import com.lannenix.lannenix.activity.pay.PayAcy;
import com.lannenix.lannenix.activity.pay.PayAllPayAcy;
import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import app.deeplink.AtomeHelper;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import java.util.Map;
import okhttp3.Call;

public class OrderPayResponseCallback extends JsonCallback {
    public final OrderPayAfterAcy orderPay;

    public OrderPayResponseCallback(OrderPayAfterAcy orderPay, Class clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        this.orderPay = orderPay;
    }

    @Override
    public void onFail(Call call, Exception exc) {
        // On a network failure the loading view gets status 3 and a toast is shown.
        this.orderPay.lsv.setLoadStatus(3);
        ToastUtils.showToast(this.orderPay, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object obj) {
        ConfirmSuccess confirmSuccess = (ConfirmSuccess) obj;
        // cls stays null unless a branch picks a screen, and only a non-null cls is launched after
        // the switch.
        Class cls = null;
        if (confirmSuccess != null) {
            if (AppUtils.isStringEqual(confirmSuccess.getResult(), "success")) {
                // A success reply with a blank paytype falls through to the return and does
                // nothing more.
                if (AppUtils.isNotBlank(confirmSuccess.getData().getPaytype())) {
                    this.orderPay.orderType = confirmSuccess.getData().getPaytype();
                    this.orderPay.orderNo = confirmSuccess.getData().getId();
                    this.orderPay.orderMoney = confirmSuccess.getData().getMoney();
                    this.orderPay.orderCashBack = confirmSuccess.getData().getCashback();
                    this.orderPay.orderSubmitTip = confirmSuccess.getData().getSubmit_tip();
                    // These extras serve whichever screen cls names. Branches that start their own
                    // screen leave this intent unused.
                    Intent intent = new Intent();
                    intent.putExtra("id", this.orderPay.orderNo);
                    intent.putExtra("money", this.orderPay.orderMoney);
                    intent.putExtra("cashBack", this.orderPay.orderCashBack);
                    intent.putExtra("submitTip", this.orderPay.orderSubmitTip);
                    // The char escapes stand for numbers: '\f' is 12, '\t' 9, '\b' 8, '\r' 13 and
                    // '\n' 10, which match the numeric cases below. An unknown type, such as
                    // "foo", leaves c2 at 65535. No case matches that value, cls stays null and
                    // nothing is launched.
                    char c2 = 65535;
                    switch (this.orderPay.orderType) {
                        case "atome":
                            c2 = '\f';
                            break;
                        case "truemoney":
                            c2 = 16;
                            break;
                        case "COD":
                            c2 = 7;
                            break;
                        case "promptpay":
                            c2 = 4;
                            break;
                        case "2c2p":
                            c2 = '\t';
                            break;
                        case "airpay":
                            c2 = 1;
                            break;
                        case "scb":
                            c2 = '\b';
                            break;
                        case "solvilix":
                            c2 = '\r';
                            break;
                        case "2c2p_offline":
                            c2 = 5;
                            break;
                        case "credit":
                            c2 = 2;
                            break;
                        case "installment":
                            c2 = 18;
                            break;
                        case "line":
                            c2 = 11;
                            break;
                        case "2c2p_post":
                            c2 = 15;
                            break;
                        case "cash":
                            c2 = '\n';
                            break;
                        case "ibanking":
                            c2 = 0;
                            break;
                        case "2c2pAlipay":
                            c2 = 6;
                            break;
                        case "payall":
                            c2 = 3;
                            break;
                        case "2c2pUpop":
                            c2 = 14;
                            break;
                        case "paywithpoints":
                            c2 = 17;
                            break;
                    }
                    switch (c2) {
                        // Shared handling keyed on solvilix_result. "success" opens the result screen
                        // with status 2. "pending" opens SolvilixPayAcy with authorize_uri. Any other
                        // value gives payResultType 1. A null value gives payResultType 2. A blank
                        // message becomes "Pay Fail".
                        case 0:
                        case 4:
                        case 6:
                        case '\b':
                        case '\r':
                        case 16:
                        case 17:
                        case 18:
                            String solvilix_result = confirmSuccess.getData().getSolvilix_result();
                            String solvilix_msg = confirmSuccess.getData().getSolvilix_msg();
                            if (!AppUtils.isNotBlank(solvilix_msg)) {
                                solvilix_msg = "Pay Fail";
                            }
                            if (solvilix_result != null) {
                                if (!solvilix_result.equals("success")) {
                                    if (!solvilix_result.equals("pending")) {
                                        this.orderPay.payResultType = 1;
                                        this.orderPay.ensureConfirmDialog();
                                        AppUtils.showConfirmDialog(this.orderPay.confirmDialog, solvilix_msg, this.orderPay.cancelCallback);
                                    } else {
                                        // Not finished here: the launch of cls at the end opens
                                        // SolvilixPayAcy and finishes.
                                        cls = SolvilixPayAcy.class;
                                        intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri());
                                        intent.putExtra("title", confirmSuccess.getData().getSolvilix_title());
                                    }
                                } else {
                                    AppUtils.startPayResultWithCashBack(this.orderPay, 2, this.orderPay.orderType, this.orderPay.orderNo, this.orderPay.orderMoney, this.orderPay.orderCashBack, this.orderPay.orderSubmitTip);
                                    this.orderPay.finish();
                                    break;
                                }
                            } else {
                                this.orderPay.payResultType = 2;
                                this.orderPay.ensureConfirmDialog();
                                AppUtils.showConfirmDialog(this.orderPay.confirmDialog, solvilix_msg, this.orderPay.cancelCallback);
                                break;
                            }
                            // On the failure paths cls is still null here, so after the dialog
                            // nothing is launched and the activity stays open.
                            break;
                        case 1:
                            // AirPay gets the authorize URI and a fixed title.
                            cls = AirpayAcy.class;
                            intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri());
                            intent.putExtra("title", "AirPay");
                            break;
                        case 2:
                            // Credit posts creditpay.php with the pay_id. cls stays null, so this
                            // activity is not finished here, and CreditPayResponseCallback decides
                            // the next screen.
                            String payId = confirmSuccess.getData().getPay_id();
                            Map<String, String> params = AppUtils.newParamMap();
                            params.put("id", payId);
                            DeepLinkUtils.postRequest("creditpay.php", params, this.orderPay, new CreditPayResponseCallback(this.orderPay, Basic.class, this.orderPay, this.orderPay));
                            break;
                        case 3:
                            // PayAll opens with only the shared extras.
                            cls = PayAllPayAcy.class;
                            break;
                        case 5:
                            // Passes the bank held in atmBankSign on the activity, then finishes
                            // without using the intent built above.
                            this.orderPay.startActivity(MobileBankingActivity.createIntent(this.orderPay, MessageBuilders.appendTwoStrings(new StringBuilder(), this.orderPay.orderNo, ""), this.orderPay.atmBankSign, ""));
                            this.orderPay.finish();
                            break;
                        case 7:
                        case '\n':
                            // COD opens the result screen with status 0 and cash with status 1.
                            // For example, "COD" sets i2 to 0 and "cash" keeps i2 at 1.
                            boolean equals = this.orderPay.orderType.equals("COD");
                            int i2 = 1;
                            if (equals) {
                                i2 = 0;
                            }
                            AppUtils.startPayResultWithCashBack(this.orderPay, i2, this.orderPay.orderType, this.orderPay.orderNo, this.orderPay.orderMoney, this.orderPay.orderCashBack, this.orderPay.orderSubmitTip);
                            this.orderPay.finish();
                            break;
                        case 9:
                        case 14:
                        case 15:
                            // Plain 2c2p gets no channel extra. "2c2p_post" gets channel
                            // "2c2p_post" and "2c2pUpop" gets "upop".
                            cls = TwoCTwoPPayAcy.class;
                            if (this.orderPay.orderType.equals("2c2p_post") || this.orderPay.orderType.equals("2c2pUpop")) {
                                intent.putExtra("channel", !this.orderPay.orderType.equals("2c2p_post") ? "upop" : "2c2p_post");
                            }
                            break;
                        case 11:
                            // LINE Pay opens with only the shared extras.
                            cls = LinePayAcy.class;
                            break;
                        case '\f':
                            // Without an Atome access token, the web authorize URI opens in
                            // PayAcy. With a token, the Atome URL opens and pendingPayResult is set.
                            // The return skips finish so the activity stays open for the return.
                            if (TextUtils.isEmpty(AtomeHelper.getAccessToken())) {
                                cls = PayAcy.class;
                                intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri_web());
                                intent.putExtra("title", "Atome");
                                break;
                            } else {
                                AtomeHelper.openAtomeUrl(confirmSuccess.getData().getAuthorize_uri());
                                this.orderPay.pendingPayResult = true;
                                return;
                            }
                    }
                    // The chosen screen gets the prepared intent, and the activity finishes so the
                    // user does not come back to it.
                    if (cls != null) {
                        intent.setClass(this.orderPay, cls);
                        this.orderPay.startActivity(intent);
                        this.orderPay.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            // A non-success result shows the server message, or "Unknown Error" when that is
            // blank, with payResultType 1.
            String str = "Unknown Error";
            if (AppUtils.isNotBlank(confirmSuccess.getMsg())) {
                str = confirmSuccess.getMsg();
            }
            this.orderPay.payResultType = 1;
            this.orderPay.ensureConfirmDialog();
            AppUtils.showConfirmDialog(this.orderPay.confirmDialog, str, this.orderPay.cancelCallback);
        } else {
            // A null reply sets load status 3 without the toast that onFail shows.
            this.orderPay.lsv.setLoadStatus(3);
        }
    }
}
