/*
 * Binds the RecyclerView field of an OrderReviewFrag from its layout and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

/**
 * 订单复核
 */
public class OrderReviewFrag_ViewBinding implements Unbinder {
    public OrderReviewFrag target;

    public OrderReviewFrag_ViewBinding(OrderReviewFrag target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_orderReviewFrag, "field 'rv'"), R.id.rv_orderReviewFrag, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderReviewFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
