/*
 * Binds MyOrderFrag's three view fields from a root view by id and clears them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.lannenix.lannenix.fragment.myOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

public class MyOrderFrag_ViewBinding implements Unbinder {
    public MyOrderFrag target;

    /**
     * findRequiredView fails when an id is absent from source, and castView checks that the found
     * view has the expected class.
     */
    public MyOrderFrag_ViewBinding(MyOrderFrag target, View source) {
        this.target = target;

        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_myOrderFrag, "field 'rv'"), R.id.rv_myOrderFrag,
                "field 'rv'", RecyclerView.class);
        target.rvSrLm = Utils.castView(Utils.findRequiredView(source, R.id.rvSrLm_myOrderFrag, "field 'rvSrLm'"),
                R.id.rvSrLm_myOrderFrag, "field 'rvSrLm'", RvSrLmLayout.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_myOrderFrag, "field 'lsv'"),
                R.id.lsv_myOrderFrag, "field 'lsv'", LoadStatusView.class);
    }

    @Override
    public void unbind() {
        MyOrderFrag target = this.target;
        // Because target is nulled here, a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rvSrLm = null;
        target.lsv = null;
    }
}
