/*
 * Binds the single RecyclerView field of an OrderPaymentFrag from its layout and clears it on
 * unbind, which may run only once per binding.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

/**
 * 订单支付方式
 */
public class OrderPaymentFrag_ViewBinding implements Unbinder {
    public OrderPaymentFrag target;

    public OrderPaymentFrag_ViewBinding(OrderPaymentFrag target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_paymentFrag, "field 'rv'"), R.id.rv_order_paymentFrag, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderPaymentFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
