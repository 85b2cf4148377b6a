package app.payment.ipc;

import android.os.Binder;

/**
 * The binder side of a payment-sheet callback, as PaymentManager hands it to the Samsung Pay
 * service.
 */
public interface PaymentCallback {
    class Proxy extends Binder implements PaymentCallback {
    }
}
