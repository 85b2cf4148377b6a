/*
 * Connects CommunityFragment to its layout. The constructor looks up each bound view by id, casts
 * it to the field's type and stores it on the fragment, then attaches click listeners that forward
 * to the fragment's four click handlers. unbind reverses this by nulling the fragment's view
 * fields and detaching the listeners, and it may run only once per binding. The stored click views
 * exist so unbind can reach them, including fv_hot_now, which has a click handler but no field.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    public CommunityFragment target;

    public View flListTitleView;
    public View msvView;
    public View fvCreateView;
    public View fvHotNowView;

    public CommunityFragment_ViewBinding(CommunityFragment target, View view) {
        this.target = target;

        View view_;
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, and castView does the same if the view is not of the given class.
        target.abl = Utils.castView(Utils.findRequiredView(view, R.id.abl, "field 'abl'"), R.id.abl, "field 'abl'", AppBarLayout.class);
        view_ = Utils.findRequiredView(view, R.id.fl_list_title, "field 'flListTitle' and method 'onFlListTitleClicked'");
        target.flListTitle = Utils.castView(view_, R.id.fl_list_title, "field 'flListTitle'", FrameLayout.class);
        flListTitleView = view_;
        // The debouncing listener drops a click arriving right after another, so rapid taps start
        // the handler only once.
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onFlListTitleClicked();
            }
        });
        target.tvSurvey = Utils.castView(Utils.findRequiredView(view, R.id.tv_survey, "field 'tvSurvey'"), R.id.tv_survey, "field 'tvSurvey'", TextView.class);
        target.ccbList = Utils.castView(Utils.findRequiredView(view, R.id.ccb_list, "field 'ccbList'"), R.id.ccb_list, "field 'ccbList'", Banner.class);
        target.tvTag = Utils.castView(Utils.findRequiredView(view, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.rvTag = Utils.castView(Utils.findRequiredView(view, R.id.rv_tag, "field 'rvTag'"), R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.flScrollbar = Utils.castView(Utils.findRequiredView(view, R.id.fl_scrollbar, "field 'flScrollbar'"), R.id.fl_scrollbar, "field 'flScrollbar'", FrameLayout.class);
        // vScrollbar is declared as a plain View, so no cast is needed.
        target.vScrollbar = Utils.findRequiredView(view, R.id.v_scrollbar, "field 'vScrollbar'");
        target.rvSort = Utils.castView(Utils.findRequiredView(view, R.id.rv_sort, "field 'rvSort'"), R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.tvReview = Utils.castView(Utils.findRequiredView(view, R.id.tv_review, "field 'tvReview'"), R.id.tv_review, "field 'tvReview'", TextView.class);
        target.rv = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(view, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        view_ = Utils.findRequiredView(view, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view_, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onMsvClicked();
            }
        });
        view_ = Utils.findRequiredView(view, R.id.fv_create, "field 'fvCreate' and method 'onFvCreateClicked'");
        target.fvCreate = Utils.castView(view_, R.id.fv_create, "field 'fvCreate'", FloatingView.class);
        fvCreateView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onFvCreateClicked();
            }
        });
        // fv_hot_now is only wired for clicks and is never stored on the fragment.
        view_ = Utils.findRequiredView(view, R.id.fv_hot_now, "method 'onFvHotNowClicked'");
        fvHotNowView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onFvHotNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the views; the null checks on abl and rv in the fragment's
        // setTopEvent depend on this.
        target.abl = null;
        target.flListTitle = null;
        target.tvSurvey = null;
        target.ccbList = null;
        target.tvTag = null;
        target.rvTag = null;
        target.flScrollbar = null;
        target.vScrollbar = null;
        target.rvSort = null;
        target.tvReview = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;
        target.fvCreate = null;

        // Each listener captures target, so removing it drops that reference from the views.
        flListTitleView.setOnClickListener(null);
        flListTitleView = null;
        msvView.setOnClickListener(null);
        msvView = null;
        fvCreateView.setOnClickListener(null);
        fvCreateView = null;
        fvHotNowView.setOnClickListener(null);
        fvHotNowView = null;
    }
}
