/*
 * Connects ReportActivity's layout views to its fields and click handlers, and undoes that again.
 * The constructor looks up each required view, casts it into the activity's fields, and attaches
 * debounced click listeners that call the matching on...Clicked method. unbind clears the fields
 * and listeners. It may run only once, and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;
    public View tvSubmitView;
    public View msvView;
    public View ivBackView;

    /**
     * rv, tvSubmit and msv become activity fields. iv_back is only a click target. A missing
     * required view makes Utils throw an error that uses the description string.
     */
    public ReportActivity_ViewBinding(final ReportActivity reportActivity, View view) {
        this.target = reportActivity;
        reportActivity.rv = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
        reportActivity.tvSubmit = Utils.castView(findRequiredView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
        // so a double tap on submit does not send two reports.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                reportActivity.onTvSubmitClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        reportActivity.msv = Utils.castView(findRequiredView2, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                reportActivity.onMsvClicked();
            }
        });
        // The back button has no field in the activity. Its view is kept here only so unbind can
        // detach its listener.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                reportActivity.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity reportActivity = this.target;
        // A null target means unbind already ran, so the second call falls through to the
        // exception.
        if (reportActivity != null) {
            this.target = null;
            reportActivity.rv = null;
            reportActivity.tvSubmit = null;
            reportActivity.msv = null;
            // Detaching the listeners drops the views' references to the activity held by the
            // anonymous listeners.
            this.tvSubmitView.setOnClickListener(null);
            this.tvSubmitView = null;
            this.msvView.setOnClickListener(null);
            this.msvView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
