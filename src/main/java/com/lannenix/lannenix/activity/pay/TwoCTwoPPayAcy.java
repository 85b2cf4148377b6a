/*
 * Reads the order id, amount, cashback, tip, path and channel from the launching intent, picks the
 * pay type from the channel and opens the SDK's 3DS page at once. The back key, the toolbar back
 * button, a successful 3DS result and the unfinished-payment dialog each lead to checkPayStatus,
 * whose server reply TwoCTwoPayCallback handles. finishPayment either opens the order detail
 * screen for one path value or passes the order data to the pay result flow.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.pay.client.TwoCTwoPayCallback;
import app.ui.callback.OnCancelCallback;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.Map;

/**
 * Pays an order through the 2c2p SDK: card (paytype 2c2p), 2c2p_post, or UnionPay (channel
 * "upop"). The SDK's 3DS page takes the card; the server then says whether the order is paid.
 */
public class TwoCTwoPPayAcy extends BaseActivity {
    public CommonTitleBar ctb_title;
    public CommonDig commonDig;
    public My2c2pSDK my2c2pSDK;
    public String orderId;
    public float money;
    public CashBack cashBack;
    public String submitTip;
    public String path;
    public String channel;
    /**
     * Only "2c2p_post" and "upop" change this; a missing or other channel keeps "2c2p".
     */
    public String payType = "2c2p";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_two_c_two_p_pay);
        ctb_title = findViewById(R.id.ctb_title_twoCTwoPPayAcy);
        findViewById(R.id.tvp_left_commonToolBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayStatus();
            }
        });

        Intent dataIntent = getIntent();
        orderId = dataIntent.getStringExtra("id");
        // With -1 as the default, a missing amount fails the money < 0 check below and closes the
        // screen before the SDK is set up.
        money = dataIntent.getFloatExtra("money", -1);
        cashBack = dataIntent.getParcelableExtra("cashBack");
        submitTip = dataIntent.getStringExtra("submitTip");
        path = dataIntent.getStringExtra("path");
        channel = dataIntent.getStringExtra("channel");
        if (money < 0) {
            ToastUtils.INSTANCE.showToast(this, "Invalid Order");
            finish();
            return;
        }
        // For example, channel "upop" gives payType "2c2pUpop" and the UPOP channel in
        // startPayment, while "2c2p_post" changes only payType and still uses CREDIT_CARD.
        if (TextUtils.equals(channel, "2c2p_post")) {
            payType = "2c2p_post";
        } else if (TextUtils.equals(channel, "upop")) {
            payType = "2c2pUpop";
        }
        ctb_title.setMiddleText("2C2P");

        my2c2pSDK = new My2c2pSDK(getString(R.string.two_c_two_p_private_key));
        // The order id serves as the transaction code, so each call to startPayment sends the same
        // code for this order.
        my2c2pSDK.uniqueTransactionCode = orderId;
        my2c2pSDK.amount = money;
        my2c2pSDK.currencyCode = "764";
        my2c2pSDK.paymentUI = true;
        startPayment();
    }

    /**
     * Opens the SDK's 3DS page for the order; its result comes back with request code 1.
     */
    public final void startPayment() {
        Intent intent = new Intent(this, My3DSActivity.class);
        intent.putExtra("My2c2pSDK", my2c2pSDK);
        intent.putExtra("PaymentChannel", TextUtils.equals(channel, "upop")
                ? My2c2pSDK.PaymentChannel.UPOP : My2c2pSDK.PaymentChannel.CREDIT_CARD);
        // Request code 1 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass only.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == RESULT_OK) {
            checkPayStatus();
            return;
        }
        // Left without paying: the dialog's cancel button opens the 3DS page again, its confirm
        // button asks the server and ends the payment.
        if (commonDig == null) {
            commonDig = new CommonDig(this);
            commonDig.cancelListener = new TwoCTwoPPayAcy$CancelListener(this);
        }
        AppUtils.showConfirmDialog(commonDig, getString(R.string.two_c_two_p_pay_unfinished), new OnCancelCallback() {
            @Override
            public void onCancel() {
                // The dialog is dismissed before checkPayStatus shows the loading dialog.
                commonDig.dismiss();
                checkPayStatus();
            }
        });
    }

    /**
     * Asks the server whether the order is paid; TwoCTwoPayCallback ends the screen with state 2
     * (paid) or 4.
     */
    public final void checkPayStatus() {
        loadingDialog.showSafely();
        Map<String, String> params = AppUtils.getCommonParams();
        // The common parameters are extended with the check_if_pay action and this order's id.
        params.put("action", "check_if_pay");
        params.put("id", orderId);
        DeepLinkUtils.postForm("ajax.php", params, this, new TwoCTwoPayCallback(this, Basic.class, this, this));
    }

    public static void finishPayment(TwoCTwoPPayAcy acy, int status) {
        // Path "path_b_d" ignores status and opens the order detail for orderId instead of the pay
        // result flow.
        if (TextUtils.equals(acy.path, "path_b_d")) {
            acy.startActivity(NorbeZoOrderDetailActivity.newIntent(acy, acy.orderId));
            acy.finish();
            return;
        }
        AppUtils.startPayResultWithCashBack(acy, status, acy.payType, acy.orderId, acy.money, acy.cashBack, acy.submitTip);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen itself; it only starts the
        // status check.
        checkPayStatus();
    }
}
