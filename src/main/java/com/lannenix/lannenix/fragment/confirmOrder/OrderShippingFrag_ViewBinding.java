/*
 * Binds the fragment's RecyclerView field to the view with id rv_orderShippingFrag and clears it
 * on unbind; the lookup throws when the view is missing.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class OrderShippingFrag_ViewBinding implements Unbinder {
    public OrderShippingFrag target;

    public OrderShippingFrag_ViewBinding(OrderShippingFrag target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_orderShippingFrag, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderShippingFrag target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
