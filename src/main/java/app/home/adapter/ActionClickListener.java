/*
 * Click handler that asks the order-review screen to show its cashback tip through the adapter's
 * callback, which it casts to the cashback listener type.
 */
package app.home.adapter;

import android.view.View;

import app.order.payment.callback.OrderReviewCashbackListener;

public final class ActionClickListener implements View.OnClickListener {
    public final OrderReviewAdapter owner;

    public ActionClickListener(OrderReviewAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        ((OrderReviewCashbackListener) owner.callback).showCashbackTip();
    }
}
