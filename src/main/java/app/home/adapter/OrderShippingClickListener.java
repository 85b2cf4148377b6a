/*
 * Selects a shipping method. On tap it compares the row position with the fragment's
 * selectedIndex. When they differ, it writes the row's express id onto the order confirm activity
 * and reloads the order confirmation. Tapping the already selected row does nothing, and this code
 * does not update selectedIndex itself.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.order.payment.callback.OrderShippingListener;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.response.order.OrderShippingItem;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

public class OrderShippingClickListener implements View.OnClickListener {
    public final OrderShippingAdapter owner;
    public final ViewHolder holder;

    public OrderShippingClickListener(OrderShippingAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();

        // A negative position means the row is no longer bound, so the tap is ignored.
        if (position >= 0) {
            OrderShippingListener orderShippingListener = (OrderShippingListener) owner.delegate;

            OrderShippingFrag orderShippingFrag1 = orderShippingListener.fragment;
            if (orderShippingFrag1.selectedIndex != position) {

                OrderShippingItem item = orderShippingFrag1.items.get(position);
                // The fragment's activity must be an OrderConfirmAcy for this cast to succeed.
                OrderConfirmAcy activity = (OrderConfirmAcy) orderShippingListener.fragment.activity;
                activity.expressId = item.getExpressItem().getId();
                // expressId is set before loadOrderConfirm, so the reload uses the newly chosen
                // method.
                activity.loadOrderConfirm();
            }
        }
    }
}
