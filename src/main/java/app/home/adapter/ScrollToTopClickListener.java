/*
 * Scrolls the order-review list back to its first item with a smooth animation; it reaches the
 * list through the adapter's callback, cast to the cashback listener, and its fragment.
 */
package app.home.adapter;

import android.view.View;

import app.order.payment.callback.OrderReviewCashbackListener;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final OrderReviewAdapter owner;

    public ScrollToTopClickListener(OrderReviewAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        ((OrderReviewCashbackListener) owner.callback).fragment.rv.smoothScrollToPosition(0);
    }
}
