/*
 * Handles the Samsung Pay status result requested by SamsungPayPayment.checkAvailability. It
 * decides whether to start the payment, send the user to update or activate Samsung Pay, or report
 * an error through the payment's host. It reaches the host, the context and the start method only
 * through SamsungPayPayment's static accessors. It keeps the SpayClient that made the status
 * request, so the follow-up requests reuse that client's context and partner info.
 */
package com.garrovo.my2c2psdk.mobile;

import app.payment.service.GoToUpdateRequest;
import app.payment.service.ActivateRequest;
import app.payment.service.ResultCallback;
import app.payment.service.SpayClient;

import android.os.Bundle;
import android.util.Log;

import com.garrovo.my2c2psdk.R;

public class SamsungPayStatusCallback implements ResultCallback {

    public final SpayClient spayClient;

    public final SamsungPayPayment payment;

    public SamsungPayStatusCallback(SamsungPayPayment payment, SpayClient spayClient) {
        this.payment = payment;
        this.spayClient = spayClient;
    }

    @Override
    public void onFail(int errorCode, Bundle errorData) {
        SamsungPayPayment.getHost(payment).notifyError("501",
            SamsungPayPayment.getContext(payment).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed)
        );
    }

    @Override
    public void onSuccess(int resultCode, Bundle data) {
        // Default is written before case 2, but Java still matches case 2 first, so result 2
        // starts the payment. Result 0 and any unlisted code report the device as unsupported.
        switch (resultCode) {
            case 0://spay not supported
                SamsungPayPayment.getHost(payment).notifyError("501",
                        SamsungPayPayment.getContext(payment).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported)
                );
                break;
            case 1:
                // With no data bundle, result 1 does nothing.
                if(data!=null) {
                    // The host is told that setup is needed before the reason is checked, so it is
                    // notified even when the reason matches neither request below.
                    SamsungPayPayment.getHost(payment).onSamsungPaySetupRequired();
                    int errorReason = data.getInt("errorReason");
                    if (-357 == errorReason) {
                        /*Send user to the Samsung Pay update page*/
                        Log.d("SPAYSDK:SamsungPay", "goToUpdatePage() : SDK API Level = 1.2");
                        new GoToUpdateRequest(spayClient, spayClient.context, spayClient.partnerInfo, "1.2");
                    } else if (-356 == errorReason) {
                        /*Send user to activate Samsung Pay*/
                        Log.d("SPAYSDK:SamsungPay", "activateSamsungPay() : SDK API Level = 1.1");
                        new ActivateRequest(spayClient, spayClient.context, spayClient.partnerInfo, "1.1");
                    }
                }
                break;
            default:
                SamsungPayPayment.getHost(payment).notifyError("501",
                    SamsungPayPayment.getContext(payment).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported)
                );
                break;
            case 2:
                SamsungPayPayment.startPaymentFromCallback(payment);
                break;
        }
    }
}
