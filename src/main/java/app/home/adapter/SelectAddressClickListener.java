/*
 * Click handler for a shipping address row that starts SelectAddressInOrderConfirmAcy with the
 * row's address id under "SelectedAddressId". The row is looked up in the owner
 * OrderShippingAdapter's shippingItems by the holder's current adapter position. The activity
 * starts from the activity of the fragment held by the delegate, which must be an
 * OrderShippingListener.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import app.order.payment.callback.OrderShippingListener;
import app.ui.listener.LoadingFragment;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.bean.response.order.OrderShippingItem;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

import java.util.Objects;

/**
 * Opens the address selection with the clicked item's address preselected.
 */
public class SelectAddressClickListener implements View.OnClickListener {
    public final OrderShippingAdapter owner;
    public final ViewHolder holder;

    public SelectAddressClickListener(OrderShippingAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewHolder viewHolder = holder;
        Objects.requireNonNull(owner);
        int p = viewHolder.getAdapterPosition();
        // A negative position gives null and skips the click instead of indexing shippingItems
        // with -1, and a null entry is skipped the same way.
        OrderShippingItem item = p < 0 ? null : owner.shippingItems.get(p);
        if (item != null) {
            // The item must carry an address item, because its id is read without a check.
            int addressId = item.getAddressItem().getAddressId();
            OrderShippingAdapter.ShippingDelegate shippingDelegate = owner.delegate;
            OrderShippingListener osl = (OrderShippingListener) shippingDelegate;
            // A null delegate passes the cast and then fails here.
            Objects.requireNonNull(osl);
            Bundle arguments = new Bundle();
            arguments.putInt("SelectedAddressId", addressId);
            LoadingFragment loadingFragment = osl.fragment;
            int i = OrderShippingFrag.DEFAULT_PAGE;
            DeepLinkUtils.startActivityWithBundle(loadingFragment.activity, SelectAddressInOrderConfirmAcy.class, arguments);
        }
    }
}
