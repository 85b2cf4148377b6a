/*
 * Opens the address picker from an order detail screen. On tap it reads the owner adapter's
 * current listener and, if one is set, starts SelectAddressInOrderConfirmAcy from that listener's
 * activity with a bundle whose "type" is 1.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;

import app.callbacks.account.OrderTipsListener;
import app.deeplink.DeepLinkUtils;

public class ChangeAddressClickListener implements View.OnClickListener {
    public final OrderDetailAdapter owner;

    public ChangeAddressClickListener(OrderDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderDetailAdapter.OrderDetailListener listener = owner.listener;
        // With no listener attached, the tap does nothing.
        if (listener != null) {
            // The listener must be an OrderTipsListener; any other implementation throws
            // ClassCastException here.
            OrderTipsListener orderTipsListener = (OrderTipsListener) listener;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            DeepLinkUtils.startActivity(orderTipsListener.activity, SelectAddressInOrderConfirmAcy.class, bundle);
        }
    }
}
