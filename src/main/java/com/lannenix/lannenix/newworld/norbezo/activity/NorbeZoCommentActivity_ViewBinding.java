/*
 * Wires NorbeZoCommentActivity's list, refresh layout and status view into its fields, and routes
 * clicks on the status view and back button to the activity's handlers. The constructor does all
 * lookups and listener setup; unbind reverses it and may run only once.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoCommentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    public NorbeZoCommentActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    public View msvView;
    public View ivBackView;

    public NorbeZoCommentActivity_ViewBinding(NorbeZoCommentActivity target, View source) {
        this.target = target;

        target.rv = castView(findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = castView(findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View view;
        // findRequiredView fails with this description when the id is missing from the layout.
        view = findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // starts one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
        view = findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.msv = null;

        // The listeners are removed so the views no longer reference the activity.
        msvView.setOnClickListener(null);
        msvView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
