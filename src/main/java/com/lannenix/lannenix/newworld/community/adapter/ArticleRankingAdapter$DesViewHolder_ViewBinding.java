/*
 * Binds the tv_des view of a ranking description row into
 * ArticleRankingAdapter.DesViewHolder.tvDes. unbind nulls that field and the stored target, and
 * throws IllegalStateException if called again after the target is cleared.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ArticleRankingAdapter$DesViewHolder_ViewBinding implements Unbinder {
    public ArticleRankingAdapter.DesViewHolder target;

    public ArticleRankingAdapter$DesViewHolder_ViewBinding(ArticleRankingAdapter.DesViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the exception ButterKnife raises when tv_des
        // is missing or is not a TextView.
        target.tvDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleRankingAdapter.DesViewHolder target = this.target;
        if (target != null) {
            this.target = null;

            target.tvDes = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
