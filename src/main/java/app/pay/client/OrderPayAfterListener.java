/*
 * Retries loading the order details when the load status view reports a tap on its failure state.
 * It does this by calling loadOrderDetail on the activity passed to the constructor.
 */
package app.pay.client;

import com.lannenix.lannenix.activity.pay.OrderPayAfterAcy;
import com.lannenix.lannenix.view.LoadStatusView.LoadFailClickListener;

public class OrderPayAfterListener implements LoadFailClickListener {
    public final OrderPayAfterAcy activity;

    public OrderPayAfterListener(OrderPayAfterAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadOrderDetail();
    }
}
