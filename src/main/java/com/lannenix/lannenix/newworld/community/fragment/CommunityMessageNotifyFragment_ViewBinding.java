/*
 * Connects CommunityMessageNotifyFragment's list, refresh layout and status view fields to the
 * inflated layout, and sends status-view clicks to onMsvClicked. unbind clears those fields,
 * removes the listener and may run only once.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityMessageNotifyFragment_ViewBinding implements Unbinder {
    private CommunityMessageNotifyFragment target;

    /**
     * The status view is kept so that unbind can remove its listener after msv is nulled on the
     * target.
     */
    private View viewMsv;

    public CommunityMessageNotifyFragment_ViewBinding(final CommunityMessageNotifyFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        viewMsv = view;
        // The debouncing listener drops repeat taps that come before the previous one has been
        // handled, so one retry starts per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityMessageNotifyFragment target = this.target;
        // A repeat unbind throws, because target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;

        this.viewMsv.setOnClickListener(null);
        this.viewMsv = null;
    }
}
