/*
 * Click handler that forwards a tap to the host's payment-type callback to toggle credit.
 */
package app.home.adapter;

import android.view.View;

public final  class  CreditToggleClickListener implements View.OnClickListener {
    public final  ActionHost host;

    public CreditToggleClickListener(ActionHost actionHost) {
        this.host = actionHost;
    }

    public final void onClick(View view) {
        host.payTypeCallback.onCreditToggle();
    }
}
