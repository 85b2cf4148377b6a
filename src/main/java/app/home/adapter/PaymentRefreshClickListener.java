/*
 * Passes a tap straight to the payment listener's refresh callback. The adapter's payListener must
 * already be set.
 */
package app.home.adapter;

import android.view.View;

public final class PaymentRefreshClickListener implements View.OnClickListener {
  public final PaymentAdapter presenter;
  @Override
  public final void onClick(View it) {
    this.presenter.payListener.onRefresh();
  }

  public PaymentRefreshClickListener(PaymentAdapter adapter) {
    this.presenter = adapter;
  }
}
