/*
 * Connects the review dialog's layout to ServiceReviewDialogFragment, filling rv and tvSubmit and
 * routing submit taps to onTvSubmitClicked; unbind clears them and throws if called a second time.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceReviewDialogFragment_ViewBinding implements Unbinder {

    public ServiceReviewDialogFragment target;
    public View submitClickView;

    public ServiceReviewDialogFragment_ViewBinding(ServiceReviewDialogFragment target, View source) {
        this.target = target;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        // A single lookup provides both the tvSubmit field and the view that gets the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.submitClickView = view;
        // The debounced listener keeps a double tap from submitting, and calling the listener,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceReviewDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.tvSubmit = null;
        // Detaching the listener stops later taps from reaching the fragment after its fields are
        // cleared.
        this.submitClickView.setOnClickListener(null);
        this.submitClickView = null;
    }

}
