/*
 * Retries loading the address list by calling the selection activity's loadAddressList again when
 * the user taps the load status view after a failure.
 */
package app.solvilix.card;

import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class AddressRetryListener implements LoadStatusView.LoadFailClickListener {
  public final SelectAddressInOrderConfirmAcy activity;

  public AddressRetryListener(SelectAddressInOrderConfirmAcy activity) {
    this.activity = activity;
  }

  @Override public void onLoadFailClick() {
    activity.loadAddressList();
  }
}
