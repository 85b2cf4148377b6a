/*
 * Binds CommunityAdapter.SortViewHolder by filling its tvPopularity and tvNewest tabs and
 * attaching a debounced click handler to each that calls the matching holder method. Each tab is
 * both a field and a click target, so its view is looked up once, cast into the field and kept for
 * unbind. unbind clears the fields and removes both listeners, and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunityAdapter$SortViewHolder_ViewBinding implements Unbinder {
    private CommunityAdapter.SortViewHolder target;

    /**
     * The tab views are kept so that their listeners can be removed in unbind.
     */
    private View tvPopularityView;
    private View tvNewestView;

    public CommunityAdapter$SortViewHolder_ViewBinding(final CommunityAdapter.SortViewHolder target,
                                                       View source) {
        this.target = target;

        View view;
        // The view is looked up once and serves as both the field value and the click target.
        view = Utils.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity' and method 'onTvPopularityClicked'");
        target.tvPopularity = Utils.castView(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        tvPopularityView = view;
        // The debounced listener drops a rapid second tap on the same tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPopularityClicked();
            }
        });
        // The newest tab is set up the same way as popularity, reusing the local view variable.
        view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onTvNewestClicked'");
        target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
        tvNewestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvNewestClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityAdapter.SortViewHolder target = this.target;
        // A null target means this binding was already cleared, so a repeated unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopularity = null;
        target.tvNewest = null;

        // The listeners are detached because their anonymous classes hold the view holder.
        tvPopularityView.setOnClickListener(null);
        tvPopularityView = null;
        tvNewestView.setOnClickListener(null);
        tvNewestView = null;
    }
}
