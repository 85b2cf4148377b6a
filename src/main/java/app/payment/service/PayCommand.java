package app.payment.service;

import app.payment.ipc.InAppPaymentManager;

import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

/**
 * One queued request of InAppPaymentManager: its command id (200 starts an in-app payment), the
 * payment and the callback that hears the result.
 */
public class PayCommand {
    public final int commandId;
    public final PaymentInfo paymentInfo;
    public final InAppPaymentManager.PaymentCallback callback;

    public PayCommand(int commandId, PaymentInfo paymentInfo, InAppPaymentManager.PaymentCallback callback) {
        this.commandId = commandId;
        this.paymentInfo = paymentInfo;
        this.callback = callback;
    }
}
