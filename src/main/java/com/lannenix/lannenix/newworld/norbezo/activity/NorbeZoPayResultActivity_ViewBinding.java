/*
 * Connects the pay-result screen's views to its activity. The constructor finds the list view and
 * the back button in the given root view, stores the list on the activity, and routes back-button
 * taps through a debouncing listener to onBackClick. unbind undoes all of this once: it nulls the
 * references and detaches the listener.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoPayResultActivity_ViewBinding implements Unbinder {
    public NorbeZoPayResultActivity target;
    public View ivBackView;

    public NorbeZoPayResultActivity_ViewBinding(final NorbeZoPayResultActivity norbeZoPayResultActivity, View view) {
        this.target = norbeZoPayResultActivity;
        norbeZoPayResultActivity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        View requireView = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        this.ivBackView = requireView;
        requireView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                norbeZoPayResultActivity.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoPayResultActivity norbeZoPayResultActivity = this.target;
        if (norbeZoPayResultActivity != null) {
            this.target = null;
            norbeZoPayResultActivity.mRecyclerView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // A second unbind call finds target already null and ends here, so each binding can be
        // unbound only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
