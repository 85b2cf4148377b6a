/*
 * Binds SearchInputFragment's hot-search title and tags, history title, delete icon and history
 * tags by id, casting each found view into its field. The string passed to findRequiredView and
 * castView names the field for their error messages. Only the delete icon gets a click listener, a
 * debounced one that calls onIvDeleteSearchHistoryClicked; tag taps go through the fragment's own
 * OnTagClickListener instead. unbind clears all five fields and that listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchInputFragment_ViewBinding implements Unbinder {
    public SearchInputFragment target;

    /**
     * Holds the delete icon so that unbind can detach its listener.
     */
    public View clickedView;

    public SearchInputFragment_ViewBinding(final SearchInputFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot = Utils.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tfl_search_hot, "field 'tflSearchHot'");
        target.tflSearchHot = Utils.castView(view, R.id.tfl_search_hot, "field 'tflSearchHot'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory = Utils.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory' and method 'onIvDeleteSearchHistoryClicked'");
        target.ivDeleteSearchHistory = Utils.castView(view, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory'", ImageView.class);
        clickedView = view;
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvDeleteSearchHistoryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tfl_search_history, "field 'tflSearchHistory'");
        target.tflSearchHistory = Utils.castView(view, R.id.tfl_search_history, "field 'tflSearchHistory'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchInputFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared, so a repeat call fails the check
        // above.
        this.target = null;

        target.tvSearchHot = null;
        target.tflSearchHot = null;
        target.tvSearchHistory = null;
        target.ivDeleteSearchHistory = null;
        target.tflSearchHistory = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
