/*
 * Retry hook for the load failure view on OrderConfirmAcy: tapping the failure state calls
 * loadOrderConfirm again.
 */
package app.solvilix.card;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class OrderConfirmRetryListener implements LoadStatusView.LoadFailClickListener {

    public final OrderConfirmAcy activity;

    public OrderConfirmRetryListener(OrderConfirmAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadOrderConfirm();
    }
}
