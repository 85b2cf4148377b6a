/*
 * Reloads the order detail when the user taps the failed-load view, by calling loadOrderDetail on
 * the stored order detail activity.
 */
package app.callbacks.account;

import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.view.LoadStatusView;

public class OrderDetailRetryListener implements LoadStatusView.LoadFailClickListener {
    public final MyOrderDetailActivity activity;

    public OrderDetailRetryListener(MyOrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadOrderDetail();
    }
}
