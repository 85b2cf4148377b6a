/*
 * Binds the rv_order_paymentFrag RecyclerView into NorbeZoOrderInfoConfirmFragment.rvPayInfo,
 * throwing if the view is missing or of another class, and clears that field on unbind. A second
 * unbind throws IllegalStateException because the first one sets target to null.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoOrderInfoConfirmFragment_ViewBinding implements Unbinder {
    public NorbeZoOrderInfoConfirmFragment target;

    public NorbeZoOrderInfoConfirmFragment_ViewBinding(NorbeZoOrderInfoConfirmFragment target, View source) {
        this.target = target;

        target.rvPayInfo = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_paymentFrag, "field 'rvPayInfo'"), R.id.rv_order_paymentFrag, "field 'rvPayInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NorbeZoOrderInfoConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPayInfo = null;
    }
}
