/*
 * Binds NorbeZoOrderPaySelectFragment's rvPaySelect field to the RecyclerView with id
 * rv_order_paymentFrag under the given root view, and throws if that view is missing or of another
 * type. unbind nulls the field and the target, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class NorbeZoOrderPaySelectFragment_ViewBinding implements Unbinder {
    public NorbeZoOrderPaySelectFragment target;

    public NorbeZoOrderPaySelectFragment_ViewBinding(NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment, View view) {
        this.target = norbeZoOrderPaySelectFragment;
        norbeZoOrderPaySelectFragment.rvPaySelect = Utils.castView(Utils.findRequiredView(view, R.id.rv_order_paymentFrag, "field 'rvPaySelect'"), R.id.rv_order_paymentFrag, "field 'rvPaySelect'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment = this.target;
        if (norbeZoOrderPaySelectFragment != null) {
            this.target = null;
            norbeZoOrderPaySelectFragment.rvPaySelect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
