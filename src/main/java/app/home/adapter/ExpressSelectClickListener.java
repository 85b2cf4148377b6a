/*
 * Changes the order's collection type when a collection-type row is tapped. It reads the row's
 * type id from the shipping fragment, reached through the adapter's delegate, which must be an
 * OrderShippingListener. If that id differs from the fragment's current collectionType, it stores
 * the id on the OrderConfirmAcy host and calls loadOrderConfirm.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

import app.home.adapter.base.ViewHolder;
import app.order.payment.callback.OrderShippingListener;

public class ExpressSelectClickListener implements View.OnClickListener {
    public final ViewHolder viewHolder;
    public final OrderShippingAdapter adapter;

    public ExpressSelectClickListener(OrderShippingAdapter adapter, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition >= 0) {
            OrderShippingListener fragmentListener = (OrderShippingListener) adapter.delegate;
            // The adapter position indexes fragment.items directly, so that list must hold rows in
            // the adapter's order.
            int collectionType = fragmentListener.fragment.items.get(adapterPosition).getCollectionTypeItem().getId();
            OrderShippingFrag fragment = fragmentListener.fragment;
            // Tapping the type that is already current returns early, so no reload is triggered.
            if (fragment.collectionType == collectionType) {
                return;
            }
            // fragment.activity must be an OrderConfirmAcy, or this cast throws.
            OrderConfirmAcy acy = (OrderConfirmAcy) fragment.activity;
            acy.collectionType = collectionType;
            acy.loadOrderConfirm();
        }
    }
}
