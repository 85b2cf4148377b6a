/*
 * Handles the server reply to placing an order and sends the user to the matching payment step. On
 * "success" it first reports the purchase for analytics from both regular and special cart items.
 * Then, if a pay type is present, it stores the order details on the activity and switches on that
 * type. A type may open a payment activity, show the result page, start a credit request through
 * CreditPayCallback, or show a dialog. A non-success result shows an error dialog with action 3;
 * failures and empty replies end the submit loading state.
 */
package app.solvilix.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.activity.pay.AirpayAcy;
import com.lannenix.lannenix.activity.pay.LinePayAcy;
import com.lannenix.lannenix.activity.pay.SolvilixPayAcy;
import com.lannenix.lannenix.activity.pay.PayAcy;
import com.lannenix.lannenix.activity.pay.PayAllPayAcy;
import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;

import app.deeplink.AtomeHelper;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Call;

public class PayConfirmCallback extends JsonCallback {
  public final OrderConfirmAcy activity;

  public PayConfirmCallback(OrderConfirmAcy activity, Class cls, Activity topActivity,
      Activity lifeActivity) {
    super(cls, topActivity, lifeActivity);
    this.activity = activity;
  }

  @Override public void onSuccess(Object object) {
    final ConfirmSuccess confirmSuccess = (ConfirmSuccess) object;
    // An empty reply only ends the loading state, with no message to the user.
    if (confirmSuccess == null) {
      OrderConfirmAcy.finishSubmitLoading(activity);
      return;
    }
    if (AppUtils.isStringEqual(confirmSuccess.getResult(), "success")) {
      // Report the purchase with all ordered cart items
      try {
        final List<CartItem.CartTeamEntity> cartItems = new ArrayList<>();
        final List<CartItem.CartTeamEntity> carts =
            activity.orderConfirm.getData().getMycart().getCarts();
        if (AppUtils.isNotEmpty(carts)) {
          cartItems.addAll(carts);
        }
        final List<CartItem.CartTeamEntity> specialCarts =
            activity.orderConfirm.getData().getSpecial_carts().getCarts();
        if (AppUtils.isNotEmpty(specialCarts)) {
          cartItems.addAll(specialCarts);
        }
        final ArrayList<AnalyticsProduct> products = new ArrayList<>();
        for (CartItem.CartTeamEntity entity : cartItems) {
          // Each product's quantity is quantity plus send_num; for example, 2 and 1 report 3.
          products.add(new AnalyticsProduct("" + entity.getTeam_id(), entity.getProduct(),
              entity.getBrand(), entity.getPrice(),
              entity.getQuantity() + entity.getSend_num()));
        }
        final ConfirmSuccess.DataEntity data = confirmSuccess.getData();
        AppUtils.logPurchase(activity, "" + data.getId(), products, data.getCps_amount(),
            data.getBrand_ids(), data.getBrand_names(), data.getAppsflyer_purchase_params());
      } catch (Exception e) {
        AppUtils.reportError("OrderConfirmAcy", "dataAnalysis", Log.getStackTraceString(e));
      }
      // With a blank pay type nothing more is done here.
      if (AppUtils.isNotBlank(confirmSuccess.getData().getPaytype())) {
        // These values are kept on the activity because CreditPayCallback and the dialog paths
        // read them after this method returns.
        activity.dialogTitle = confirmSuccess.getData().getPaytype();
        activity.dialogMessage = confirmSuccess.getData().getId();
        activity.dialogAmount = confirmSuccess.getData().getMoney();
        activity.cashBack = confirmSuccess.getData().getCashback();
        activity.dialogExtra = confirmSuccess.getData().getSubmit_tip();
        Class targetClass = null;
        // The extras are attached for every case, but only cases that set targetClass launch this
        // intent.
        final Intent intent = new Intent();
        intent.putExtra("id", activity.dialogMessage);
        intent.putExtra("money", activity.dialogAmount);
        intent.putExtra("cashBack", activity.cashBack);
        intent.putExtra("submitTip", activity.dialogExtra);
        // A pay type that matches no case leaves targetClass null, so nothing is launched.
        switch (activity.dialogTitle) {
          case "ibanking":
          case "2c2pAlipay":
          case "paywithpoints":
          case "truemoney":
          case "scb":
          case "promptpay":
          case "installment":
          case "solvilix":
            // For these eight types, the server reports the outcome in its own fields. "pending"
            // opens SolvilixPayAcy with the authorize URI. "success" goes straight to the result
            // page with status 2. Any other value shows a dialog with action 1, and a missing
            // value shows one with action 2. Both dialogs show the server message or "Pay Fail".
            final String resultString = confirmSuccess.getData().getSolvilix_result();
            final String msg = confirmSuccess.getData().getSolvilix_msg();
            final String finalMsg = AppUtils.isNotBlank(msg) ? msg : "Pay Fail";
            if (resultString != null) {
              if (resultString.equals("pending")) {
                targetClass = SolvilixPayAcy.class;
                intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri());
                intent.putExtra("title", confirmSuccess.getData().getSolvilix_title());
              } else if (resultString.equals("success")) {
                AppUtils.startPayResultWithCashBack(activity, 2,
                    activity.dialogTitle, activity.dialogMessage, activity.dialogAmount,
                    activity.cashBack, activity.dialogExtra);
                activity.finish();
                return;
              } else {
                activity.dialogAction = 1;
                activity.initCommonDialog();
                AppUtils.showConfirmDialog(activity.commonDialog, finalMsg,
                    activity.dialogCallback);
                return;
              }
            } else {
              activity.dialogAction = 2;
              activity.initCommonDialog();
              AppUtils.showConfirmDialog(activity.commonDialog, finalMsg, activity.dialogCallback);
              return;
            }
            // Reached only on the "pending" path, which uses the shared launch below.
            break;
          case "credit":
            // The credit charge is a second GET request, and its reply, not this one, decides the
            // result page.
            final String payId = confirmSuccess.getData().getPay_id();
            final Map<String, String> params = AppUtils.getCommonParams();
            params.put("id", payId);
            DeepLinkUtils.sendGetWithParams("creditpay.php", params, activity,
                new CreditPayCallback(activity, Basic.class, activity, activity));
            return;
          case "payall":
            targetClass = PayAllPayAcy.class;
            break;
          case "airpay":
            targetClass = AirpayAcy.class;
            intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri());
            intent.putExtra("title", "AirPay");
            break;
          case "2c2p_offline":
            // The offline page receives the order id as a string together with the activity's
            // atmBankSign.
            activity.startActivity(
                MobileBankingActivity.createIntent(activity,
                    MessageBuilders.appendTwoStrings(new StringBuilder(), activity.dialogMessage, ""),
                    activity.atmBankSign, ""));
            activity.finish();
            return;
          case "2c2p_post":
          case "2c2pUpop":
          case "2c2p":
            targetClass = TwoCTwoPPayAcy.class;
            // The 2c2p_post and 2c2pUpop types share the 2c2p page but add a channel: "2c2p_post"
            // stays as is, "2c2pUpop" becomes "upop", and plain "2c2p" passes no channel.
            if (activity.dialogTitle.equals("2c2p_post") || activity.dialogTitle.equals(
                "2c2pUpop")) {
              final String channel = activity.dialogTitle.equals("2c2p_post") ? "2c2p_post" : "upop";
              intent.putExtra("channel", channel);
            }
            break;
          case "atome":
            // Hand the payment to the installed app when there is one
            if (!TextUtils.isEmpty(AtomeHelper.getAppPackage())) {
              AtomeHelper.openAuthorizeUri(confirmSuccess.getData().getAuthorize_uri());
              activity.needSign = true;
              return;
            }
            targetClass = PayAcy.class;
            intent.putExtra("authorize_uri", confirmSuccess.getData().getAuthorize_uri_web());
            intent.putExtra("title", "Atome");
            break;
          case "line":
            targetClass = LinePayAcy.class;
            break;
          case "COD":
          case "cash":
            // COD passes status 0 and cash passes status 1 to the result page.
            AppUtils.startPayResultWithCashBack(activity,
                !activity.dialogTitle.equals("COD") ? 1 : 0,
                activity.dialogTitle, activity.dialogMessage, activity.dialogAmount,
                activity.cashBack, activity.dialogExtra);
            activity.finish();
            return;
        }
        if (targetClass != null) {
          intent.setClass(activity, targetClass);
          activity.startActivity(intent);
          activity.finish();
        }
      }
    } else {
      // Unlike the success path, a refused order also ends the submit loading state after the
      // dialog is shown.
      final String msg = AppUtils.isNotBlank(confirmSuccess.getMsg())
          ? confirmSuccess.getMsg()
          : "Unknown Error";
      activity.dialogAction = 3;
      activity.initCommonDialog();
      AppUtils.showConfirmDialog(activity.commonDialog, msg, activity.dialogCallback);
      OrderConfirmAcy.finishSubmitLoading(activity);
    }
  }

  @Override public void onFail(Call call, Exception e) {
    ToastUtils.showToast(activity, R.string.toast_internet_error);
    OrderConfirmAcy.finishSubmitLoading(activity);
  }
}
