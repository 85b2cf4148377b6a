/*
 * Click handler that asks the owner OrderReviewAdapter's callback, which must be an
 * OrderReviewCashbackListener, to show the cashback tip.
 */
package app.home.adapter;

import android.view.View;

import app.order.payment.callback.OrderReviewCashbackListener;

public final class CashbackTipClickListener implements View.OnClickListener {
    public final OrderReviewAdapter owner;

    public CashbackTipClickListener(OrderReviewAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((OrderReviewCashbackListener) owner.callback).showCashbackTip();
    }
}
