/*
 * Click handler that starts AddressEditActivity for a result with request code 1. It launches from
 * the activity of the fragment held by the owner adapter's delegate, and that delegate must be an
 * OrderShippingListener.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.order.payment.callback.OrderShippingListener;
import app.ui.listener.LoadingFragment;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

import java.util.Objects;

/**
 * Opens the address editor for a new shipping address.
 */
public class AddAddressClickListener implements View.OnClickListener {
    public final OrderShippingAdapter owner;

    public AddAddressClickListener(OrderShippingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderShippingAdapter.ShippingDelegate delegate = owner.delegate;
        // The cast fixes the delegate type, and requireNonNull then fails fast on a missing
        // delegate before its fragment is read.
        OrderShippingListener osl = (OrderShippingListener) delegate;
        Objects.requireNonNull(osl);
        LoadingFragment loadingFragment = osl.fragment;
        int i = OrderShippingFrag.DEFAULT_PAGE;
        Intent intent = new Intent(loadingFragment.activity, AddressEditActivity.class);
        // The activity's onActivityResult gets the editor's result under request code 1.
        osl.fragment.activity.startActivityForResult(intent, 1);
    }
}
