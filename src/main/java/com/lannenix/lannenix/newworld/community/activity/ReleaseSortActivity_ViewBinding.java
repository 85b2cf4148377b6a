/*
 * Connects a ReleaseSortActivity to its layout. The constructor fills the activity's list and tips
 * fields, then attaches click handlers to the back, finish and close views that call the matching
 * activity methods. Each view that gets a handler is also stored here so unbind can detach it
 * later. unbind clears the activity's fields and those stored views, and it throws if called a
 * second time.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseSortActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value means the bindings are already cleared.
     */
    public ReleaseSortActivity target;

    public View viewIvBack;

    public View viewTvFinish;

    public View viewIvClose;

    public ReleaseSortActivity_ViewBinding(final ReleaseSortActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView stops binding with an error that names the quoted field or method when
        // the id is not found under source.
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
        target.llTips = Utils.castView(view, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewIvBack = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // does not call the activity method twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onTvFinishClicked'");
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before anything is cleared, so
        // any later call sees null and throws.
        ReleaseSortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llTips = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
