package app.home.adapter;

import android.view.View;

/**
 * Sends every click straight to the payment adapter's payListener.
 */
public final class HostClickListener implements View.OnClickListener {
    public final PaymentAdapter target;

    public HostClickListener(PaymentAdapter target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.payListener.showCreditInfo();
    }
}
