/*
 * Connects HomeCategoryFrag's view fields and clicks to the inflated layout. The constructor finds
 * each required view by id, casts it to the field's type and assigns it; the search box and both
 * tab labels also get debounced click listeners that forward to onViewClicked, and those three
 * views are kept here. unbind may run only once: it drops the target, nulls every bound field and
 * detaches the three listeners.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.TextViewPlus;

public class HomeCategoryFrag_ViewBinding implements Unbinder {
    private HomeCategoryFrag target;

    private View searchClickView;
    private View categoryClickView;
    private View brandClickView;

    /**
     * A missing or wrongly typed view makes the lookup throw, and the quoted description names the
     * field in the error.
     */
    public HomeCategoryFrag_ViewBinding(final HomeCategoryFrag target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast for its field and then
        // given the listener.
        View view;
        target.tvp_searchKey = Utils.findRequiredViewAsType(source, R.id.tvp_searchKey_homeCategoryFrag, "field 'tvp_searchKey'", TextViewPlus.class);
        view = Utils.findRequiredView(source, R.id.fl_search_homeCategoryFrag, "field 'fl_search' and method 'onViewClicked'");
        target.fl_search = Utils.castView(view, R.id.fl_search_homeCategoryFrag, "field 'fl_search'", FrameLayout.class);
        // Kept so unbind can remove the listener later.
        searchClickView = view;
        // The debouncing listener ignores rapid repeat clicks, and the handler calls back into the
        // fragment through the final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_navContainer = Utils.findRequiredViewAsType(source, R.id.ll_navContainer_homeCategoryFrag, "field 'll_navContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_category_homeCategoryFrag, "field 'tv_category' and method 'onViewClicked'");
        target.tv_category = Utils.castView(view, R.id.tv_category_homeCategoryFrag, "field 'tv_category'", TextView.class);
        categoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand_homeCategoryFrag, "field 'tv_brand' and method 'onViewClicked'");
        target.tv_brand = Utils.castView(view, R.id.tv_brand_homeCategoryFrag, "field 'tv_brand'", TextView.class);
        brandClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp_homeCategoryFrag, "field 'mvp'", MyViewPager.class);
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider_homeCategoryFrag, "field 'v_divider'");
        target.lsv = Utils.findRequiredViewAsType(source, R.id.lsv_divider_homeCategoryFrag, "field 'lsv'", LoadStatusView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields means a second call hits the null check and
        // throws instead of running twice.
        HomeCategoryFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvp_searchKey = null;
        target.fl_search = null;
        target.ll_navContainer = null;
        target.tv_category = null;
        target.tv_brand = null;
        target.mvp = null;
        target.v_divider = null;
        target.lsv = null;
        // Listeners are detached so these views no longer hold the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        categoryClickView.setOnClickListener(null);
        categoryClickView = null;
        brandClickView.setOnClickListener(null);
        brandClickView = null;
    }
}
