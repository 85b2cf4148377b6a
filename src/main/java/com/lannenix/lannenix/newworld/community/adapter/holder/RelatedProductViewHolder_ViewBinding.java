/*
 * Connects a RelatedProductViewHolder to its item view. Five required lookups fill the holder's
 * fields. The root row gets a debounced listener that calls onRlRootClicked, and is kept in
 * rootView so unbind can detach it. unbind clears the holder's fields, then the listener, and
 * throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class RelatedProductViewHolder_ViewBinding implements Unbinder {
    public RelatedProductViewHolder target;

    public RelatedProductViewHolder_ViewBinding(RelatedProductViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing or the view has another type. The quoted
        // name is used only in that error.
        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"),
                R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"),
                R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
                R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReviewsCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_reviews_count, "field 'tvReviewsCount'"),
                R.id.tv_reviews_count, "field 'tvReviewsCount'", TextView.class);
        View view;
        // rl_root is not a holder field. It is looked up only to take row taps, which the
        // debounced listener merges when they come in quick succession.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RelatedProductViewHolder target = this.target;
        // target is nulled first, so a repeat call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvTitle = null;
        target.tvScore = null;
        target.tvPrice = null;
        target.tvReviewsCount = null;

        // Detaching the listener stops the row view from keeping the holder reachable.
        rootView.setOnClickListener(null);
        rootView = null;
    }

    /**
     * Set in the constructor and read only by unbind.
     */
    public View rootView;
}
