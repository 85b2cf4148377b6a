package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import f.b.b_2;
import f.b.c_2;

/**
 * Wires the activity's three bound views and click handlers, then releases them in unbind.
 */
public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;
    public View tvSubmitView;
    public View msvView;
    public View ivBackView;

    /**
     * The listeners capture reportActivity, so each bound view holds the activity until unbind
     * detaches it.
     */
    public ReportActivity_ViewBinding(final ReportActivity reportActivity, View view) {
        this.target = reportActivity;
        reportActivity.rv = c_2.b(c_2.c(view, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        View findRequiredView = c_2.c(view, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
        reportActivity.tvSubmit = c_2.b(findRequiredView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = findRequiredView;
        findRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                reportActivity.onTvSubmitClicked();
            }
        });
        View findRequiredView2 = c_2.c(view, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        reportActivity.msv = c_2.b(findRequiredView2, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = findRequiredView2;
        findRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                reportActivity.onMsvClicked();
            }
        });
        // iv_back is looked up only for its click; the activity has no field for it.
        View findRequiredView3 = c_2.c(view, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = findRequiredView3;
        findRequiredView3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                reportActivity.onIvBackClicked();
            }
        });
    }

    /**
     * The target is cleared first, so a second unbind reaches the IllegalStateException.
     */
    @Override
    public void unbind() {
        ReportActivity reportActivity = this.target;
        if (reportActivity != null) {
            this.target = null;
            reportActivity.rv = null;
            reportActivity.tvSubmit = null;
            reportActivity.msv = null;
            // Detaching the listeners drops the views' references to the activity.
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
