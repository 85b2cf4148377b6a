/*
 * Connects the review screen's views to its activity. The constructor finds the status view, the
 * review list and the back button in the given root view, and stores the first two on the
 * activity. It wires debouncing click listeners to onReLoadClick and onBackClick. unbind clears
 * all of these once.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class NorbeZoReviewActivity_ViewBinding implements Unbinder {
    public NorbeZoReviewActivity target;
    public View ivBackView;
    public View msvView;

    public NorbeZoReviewActivity_ViewBinding(final NorbeZoReviewActivity norbeZoReviewActivity, View view) {
        this.target = norbeZoReviewActivity;
        // The status view is both a bound field and a click target, so one lookup feeds the cast,
        // the stored msvView and the listener.
        View requireView = Utils.findRequiredView(view, R.id.msv, "field 'msv' and method 'onReLoadClick'");
        norbeZoReviewActivity.msv = Utils.castView(requireView, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = requireView;
        requireView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                norbeZoReviewActivity.onReLoadClick();
            }
        });
        norbeZoReviewActivity.rvReview = Utils.castView(Utils.findRequiredView(view, R.id.rv_review, "field 'rvReview'"), R.id.rv_review, "field 'rvReview'", RecyclerView.class);
        View requireView2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        this.ivBackView = requireView2;
        requireView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                norbeZoReviewActivity.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoReviewActivity norbeZoReviewActivity = this.target;
        if (norbeZoReviewActivity != null) {
            this.target = null;
            norbeZoReviewActivity.msv = null;
            norbeZoReviewActivity.rvReview = null;
            // Listeners are removed through the binding's own view references, which stay set even
            // though the activity's msv field was nulled just above.
            this.msvView.setOnClickListener(null);
            this.msvView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
