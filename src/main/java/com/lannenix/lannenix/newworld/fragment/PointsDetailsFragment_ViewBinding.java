/*
 * Binds PointsDetailsFragment's rv, srl and msv by finding each in source by id and casting it
 * into its field. Debounced taps on msv are forwarded to onMsvClicked. unbind clears the three
 * fields and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PointsDetailsFragment_ViewBinding implements Unbinder {
    public PointsDetailsFragment target;

    /**
     * Holds msv so that unbind can detach its click listener.
     */
    public View clickedView;

    public PointsDetailsFragment_ViewBinding(final PointsDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        clickedView = view;
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMsvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PointsDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a repeat unbind fails the check above.
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.msv = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
