package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.order.payment.callback.OrderReviewCashbackListener;
import com.lannenix.lannenix.bean.response.order.OrderReviewItem;

import java.util.Objects;

/**
 * Switches the cashback tab according to the clicked review item's type.
 */
public final class OrderReviewClickListener implements View.OnClickListener {
    public final OrderReviewAdapter owner;
    public final ViewHolder holder;

    public OrderReviewClickListener(OrderReviewAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Type 1 returns to the order confirm page 0, and any other type to page 1. A click while the holder
     * has no adapter position is ignored.
     */
    @Override
    public void onClick(View v) {
        ViewHolder viewHolder = holder;
        Objects.requireNonNull(owner);
        int p = viewHolder.getAdapterPosition();
        // A negative position means the holder is not bound to an item, so items.get is called
        // only for a non-negative index.
        OrderReviewItem message = p < 0 ? null : owner.items.get(p);
        if (message != null) {
            if (message.getType() == 1) {
                ((OrderReviewCashbackListener) owner.callback).fragment.orderActivity.setCurrentPage(0);
            } else {
                ((OrderReviewCashbackListener) owner.callback).fragment.orderActivity.setCurrentPage(1);
            }
        }
    }
}
