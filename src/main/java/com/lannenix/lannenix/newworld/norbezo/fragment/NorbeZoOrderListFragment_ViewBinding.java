/*
 * Binds the rv, srl and msv views of NorbeZoOrderListFragment from its layout and routes debounced
 * msv clicks to onMsvClicked. unbind nulls the fields and removes that listener. Lookups throw if
 * a required id is missing or the view has the wrong class. The msv View is also kept in viewMsv
 * so unbind can detach its listener. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NorbeZoOrderListFragment_ViewBinding implements Unbinder {
    public NorbeZoOrderListFragment target;

    public View viewMsv;

    public NorbeZoOrderListFragment_ViewBinding(final NorbeZoOrderListFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // A single lookup serves both the msv field and its click handler.
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        viewMsv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.msv = null;

        viewMsv.setOnClickListener(null);
        viewMsv = null;
    }
}
