/*
 * Assigns flRoot and tvMore from the views under source. It sends taps on the R.id.ll_more
 * container, which has no field, to onLlMoreClicked. That container is kept in moreLayoutView so
 * unbind can detach its listener after nulling the two fields; unbind works only once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoMoreViewHolder_ViewBinding implements Unbinder {
    public NorbeZoMoreViewHolder target;

    public View moreLayoutView;

    public NorbeZoMoreViewHolder_ViewBinding(final NorbeZoMoreViewHolder target, View source) {
        this.target = target;

        target.flRoot = Utils.castView(
                Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'"), R.id.fl_root, "field 'flRoot'", FrameLayout.class);

        target.tvMore = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'", TextView.class);

        // Looked up only as a click source, which is why the description names just the method.
        View moreLayoutView = Utils.findRequiredView(source, R.id.ll_more, "method 'onLlMoreClicked'");
        this.moreLayoutView = moreLayoutView;
        // Debounced: a tap that arrives while an earlier tap is still being handled in the same
        // main-thread pass is ignored.
        moreLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoMoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRoot = null;
        target.tvMore = null;

        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
    }
}
