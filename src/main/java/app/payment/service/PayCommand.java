package app.payment.service;

import app.payment.ipc.PaymentManager2;

import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

/**
 * One queued request of PaymentManager2: its command id (200 starts an in-app payment), the
 * payment and the callback that hears the result.
 */
public class PayCommand {
    public final int commandId;
    public final PaymentInfo paymentInfo;
    public final PaymentManager2.PaymentCallback callback;

    public PayCommand(int commandId, PaymentInfo paymentInfo, PaymentManager2.PaymentCallback callback) {
        this.commandId = commandId;
        this.paymentInfo = paymentInfo;
        this.callback = callback;
    }
}
