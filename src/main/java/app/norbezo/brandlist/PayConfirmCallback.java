/*
 * Routes the after-pay screen by the answer to its pay request, which handleSuccess casts to
 * Result<ConfirmSuccess.DataEntity>. On a "success" result it stores the returned data and order
 * id on the activity and builds one intent carrying path, id and money. It then picks the next
 * screen from paytype: some cases navigate themselves and return, and the rest set cls and fall
 * through to one shared launch at the end. Dismissing loading, the error dialog, pendingCode and
 * orderId are all activity state that these branches share.
 */
package app.norbezo.brandlist;

import android.content.Intent;
import android.text.TextUtils;

import com.lannenix.lannenix.activity.pay.AirpayAcy;
import com.lannenix.lannenix.activity.pay.LinePayAcy;
import com.lannenix.lannenix.activity.pay.SolvilixPayAcy;
import com.lannenix.lannenix.activity.pay.PayAllPayAcy;
import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoPayResultActivity;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.lang.reflect.Type;
import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

/**
 * Handles the order_pay response of the after-pay screen (paying an existing order) and opens the
 * screen that matches the returned pay type, as OrderConfirmCallback does for a new order.
 */
public class PayConfirmCallback extends JsonResponseCallback {
    /**
     * The after-pay screen whose fields this callback reads and writes; it is also the context for
     * every intent, dialog and toast.
     */
    public final NorbeZoAfterPayActivity activity;

    /**
     * ty goes to the JsonResponseCallback constructor; handleSuccess casts what it receives to
     * Result<ConfirmSuccess.DataEntity>, so ty has to describe that type.
     */
    public PayConfirmCallback(NorbeZoAfterPayActivity activity, Type ty) {
        super(ty);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        // A failed request only removes the loading indicator; the screen stays open and shows no
        // message.
        activity.dismissLoading();
    }

    @Override
    public void handleSuccess(Object result) {
        Intent intent;
        Class<?> cls;
        Result<ConfirmSuccess.DataEntity> res = (Result<ConfirmSuccess.DataEntity>) result;
        if (TextUtils.equals(res.getResult(), "success")) {
            activity.confirmData = res.getData();
            ConfirmSuccess.DataEntity data = res.getData();
                        // orderId is set before any branch, so order detail, the pay result and
                        // the credit follow-up all use this order's id.
                        activity.orderId = data.getId();
            intent = new Intent();
            // These extras reach only the screens launched through cls at the end; the branches
            // that return early build their own intents.
            intent.putExtra("path", "path_b_d")
                  .putExtra("id", data.getId())
                  .putExtra("money", data.getMoney());
            String paytype = data.getPaytype();
            // A branch that navigates itself returns; the others set cls and break. For example,
            // "line" sets cls to LinePayAcy, which then receives path, id and money.
            switch (paytype) {
                case "ibanking":
                case "promptpay":
                case "2c2pAlipay":
                case "scb":
                case "solvilix":
                case "truemoney":
                case "paywithpoints":
                case "installment": {
                    String status = data.getSolvilix_result();
                    String error = data.getSolvilix_msg();
                    // An empty or missing solvilix_msg falls back to "Pay Fail".
                    if (!AppUtils.isNotBlank(error)) {
                        error = "Pay Fail";
                    }
                    // "success" opens order detail, "pending" opens SolvilixPayAcy with the authorize
                    // URI, and any other status shows the error dialog. A null status also shows
                    // the dialog, but with pendingCode 2 instead of 1.
                    if (status != null) {
                        if (status.equals("success")) {
                            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
                            activity.finish();
                            return;
                        } else if (status.equals("pending")) {
                            // A pending payment keeps the shared extras and adds authorize_uri and
                            // title for the web pay screen.
                            cls = SolvilixPayAcy.class;
                            intent.putExtra("authorize_uri", data.getAuthorize_uri());
                            intent.putExtra("title", data.getSolvilix_title());
                            break;
                        } else {
                            // The dialog and its close listener are created once and reused by
                            // later failures.
                            activity.pendingCode = 1;
                            activity.dismissLoading();
                            if (activity.dialog == null) {
                                activity.dialog = new CommonDig(activity);
                                activity.cancelCallback = new AfterPayCloseListener(activity);
                            }
                            AppUtils.showCommonDialog(activity.dialog, error, activity.cancelCallback);
                            return;
                        }
                    } else {
                        activity.pendingCode = 2;
                        activity.dismissLoading();
                        if (activity.dialog == null) {
                            activity.dialog = new CommonDig(activity);
                            activity.cancelCallback = new AfterPayCloseListener(activity);
                        }
                        AppUtils.showCommonDialog(activity.dialog, error, activity.cancelCallback);
                        return;
                    }
                }
                case "payall": {
                    cls = PayAllPayAcy.class;
                    break;
                }
                case "2c2p":
                case "2c2pUpop":
                case "2c2p_post": {
                    cls = TwoCTwoPPayAcy.class;
                    // For example, "2c2p_post" sends channel "2c2p_post", "2c2pUpop" sends "upop",
                    // and plain "2c2p" sends no channel extra.
                    if (data.getPaytype().equals("2c2p_post") || data.getPaytype().equals("2c2pUpop")) {
                        String channel = "2c2p_post";
                        if (!data.getPaytype().equals("2c2p_post")) {
                            channel = "upop";
                        }
                        intent.putExtra("channel", channel);
                    }
                    break;
                }
                case "line": {
                    cls = LinePayAcy.class;
                    break;
                }
                case "airpay": {
                    cls = AirpayAcy.class;
                    intent.putExtra("authorize_uri", data.getAuthorize_uri());
                    intent.putExtra("title", "AirPay");
                    break;
                }
                case "2c2p_offline": {
                    // Offline 2c2p opens the mobile banking screen with the activity's atmBankSign
                    // instead of the shared intent; loading is not dismissed on this path.
                    activity.startActivity(MobileBankingActivity.createIntent(activity, data.getId(), activity.atmBankSign, "path_b_d"));
                    activity.finish();
                    return;
                }
                case "cash":
                case "COD": {
                    activity.dismissLoading();
                    // Cash and COD need no payment step, so they go straight to the pay result
                    // with money passed as price.
                    activity.startActivity(new Intent(activity, NorbeZoPayResultActivity.class).putExtra("id", activity.orderId).putExtra("price", data.getMoney()));
                    activity.finish();
                    return;
                }
                case "credit": {
                    // Credit makes a second request to creditpay.php with pay_id; every answer
                    // but a null one opens the order detail and closes this screen.
                    Map<String, String> params = AppUtils.newParamMap();
                    params.put("id", data.getPay_id());
                    // Loading stays shown until this second request answers, because
                    // dismissLoading runs only inside its callbacks.
                    DeepLinkUtils.postForm("creditpay.php", params, activity, new JsonResponseCallback(Basic.class) {
                        @Override
                        public void handleSuccess(Object response) {
                            Basic basic = (Basic) response;
                            activity.dismissLoading();
                            // A null answer only dismisses loading, so the after-pay screen stays
                            // open.
                            if (basic == null) {
                                return;
                            }
                            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
                            // A non-success answer still opens the order detail, but also toasts
                            // msg, or "Unknown Error" when msg is blank.
                            if (!"success".equals(basic.getResult())) {
                                ToastUtils.showToast(activity, AppUtils.isNotBlank(basic.getMsg()) ? basic.getMsg() : "Unknown Error");
                            }
                            activity.finish();
                        }

                        @Override
                        public void handleFailure(Call call, Exception e) {
                            // A network failure on the credit request also lands on the order
                            // detail, with the internet error toast.
                            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
                            ToastUtils.showToast(activity, R.string.toast_internet_error);
                            activity.finish();
                        }
                    });
                    // Returning here keeps the shared launch below from running while the credit
                    // request is still in flight.
                    return;
                }
                default:
                    // An unknown pay type dismisses loading and opens nothing, so the user stays
                    // on this screen.
                    cls = null;
                    activity.dismissLoading();
                    break;
            }
            // Every cls-based branch finishes the after-pay screen after the launch, so back does
            // not return to it.
            if (cls != null) {
                activity.dismissLoading();
                intent.setClass(activity, cls);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // A non-"success" result toasts the server's msg and keeps the screen open.
            activity.dismissLoading();
            ToastUtils.showToast(activity, res.getMsg());
        }
    }
}
