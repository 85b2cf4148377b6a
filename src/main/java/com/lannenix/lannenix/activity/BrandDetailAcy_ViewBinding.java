/*
 * Connects the brand page activity to its layout: the constructor finds each required view under a
 * source root, casts it to the type of the matching activity field and stores it there. Twelve
 * views also get a debounced click listener that forwards the tapped view to the activity's single
 * onViewClicked(View) handler. Each of those twelve is also kept in a binding field so that unbind
 * can detach its listener later. The constructor runs once, and unbind may run once after it:
 * unbind clears the activity fields and listeners, and a second call throws.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.TextViewPlus;

/**
* 品牌首页
*/
public class BrandDetailAcy_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind sets it to null, which is how a repeated unbind call is
     * detected.
     */
    public BrandDetailAcy target;

    /**
     * These clickable views are held so unbind can remove the listeners set in the constructor;
     * the search, cancel and confirm views have no activity field, so these fields are the only
     * references kept for them.
     */
    public View backView;
    public View followView;
    public View brandIntroduceView;
    public View expandView;
    public View shopCartView;
    public View topBannerView;
    public View filterIconView;
    public View filterTextView;
    public View scrollToTopView;
    public View searchView;
    public View cancelView;
    public View confirmView;

    /**
     * Every id is looked up under source with findRequiredView, which throws instead of returning
     * null, so the layout must contain all of them or binding fails here.
     */
    public BrandDetailAcy_ViewBinding(BrandDetailAcy target, View source) {
        this.target = target;

        // One local is reused for every lookup; a clickable view is copied into its binding field
        // before the next lookup overwrites it.
        View view;
        // The quoted text names the field and method being bound and only appears in the error
        // raised when the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back_brandDetailAcy, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back_brandDetailAcy, "field 'iv_back'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener ignores a tap that arrives while an earlier tap is
        // still being handled, so quick double taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The view is passed on so the activity's handler can tell which of the twelve
                // bound views was tapped.
                target.onViewClicked(view);
            }
        });

        // Bound as a field only, with no listener; taps on the search area go through the separate
        // search container bound near the end.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextViewPlus.class);

        view = Utils.findRequiredView(source, R.id.sdv_topBanner_brandDetailAcy, "field 'sdv_topBanner'");
        target.sdv_topBanner = Utils.castView(view, R.id.sdv_topBanner_brandDetailAcy, "field 'sdv_topBanner'", SimpleDraweeView.class);

        view = Utils.findRequiredView(source, R.id.sdv_brandLogo_brandDetailAcy, "field 'sdv_brandLogo'");
        target.sdv_brandLogo = Utils.castView(view, R.id.sdv_brandLogo_brandDetailAcy, "field 'sdv_brandLogo'", SimpleDraweeView.class);

        view = Utils.findRequiredView(source, R.id.tv_follow_brandDetailAcy, "field 'tv_follow' and method 'onViewClicked'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow_brandDetailAcy, "field 'tv_follow'", TextView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvp_brandName_brandDetailAcy, "field 'tvp_brandName'");
        target.tvp_brandName = Utils.castView(view, R.id.tvp_brandName_brandDetailAcy, "field 'tvp_brandName'", TextViewPlus.class);

        view = Utils.findRequiredView(source, R.id.tv_brandIntroduce_brandDetailAcy, "field 'tv_brandIntroduce' and method 'onViewClicked'");
        target.tv_brandIntroduce = Utils.castView(view, R.id.tv_brandIntroduce_brandDetailAcy, "field 'tv_brandIntroduce'", TextView.class);
        brandIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_expand_brandDetailAcy, "field 'iv_expand' and method 'onViewClicked'");
        target.iv_expand = Utils.castView(view, R.id.iv_expand_brandDetailAcy, "field 'iv_expand'", ImageView.class);
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The tab strip and the pager bound next are separate fields, and this binding code does
        // not link them to each other.
        view = Utils.findRequiredView(source, R.id.stl_tabTitle_brandDetailAcy, "field 'stl_tabTitle'");
        target.stl_tabTitle = Utils.castView(view, R.id.stl_tabTitle_brandDetailAcy, "field 'stl_tabTitle'", SlidingTabLayout.class);

        view = Utils.findRequiredView(source, R.id.mvp_brandDetailAcy, "field 'mvp'");
        target.mvp = Utils.castView(view, R.id.mvp_brandDetailAcy, "field 'mvp'", ViewPager.class);

        // Cast to MessageView, so the layout element with this id must be that view type or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.mv_shopCart_brandDetailAcy, "field 'mv_shopCart' and method 'onViewClicked'");
        target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_brandDetailAcy, "field 'mv_shopCart'", MessageView.class);
        shopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.lsv_brandDetailAcy, "field 'lsv'");
        target.lsv = Utils.castView(view, R.id.lsv_brandDetailAcy, "field 'lsv'", LoadStatusView.class);

        view = Utils.findRequiredView(source, R.id.tvp_followers_brandDetailAcy, "field 'tvp_followers'");
        target.tvp_followers = Utils.castView(view, R.id.tvp_followers_brandDetailAcy, "field 'tvp_followers'", TextViewPlus.class);

        view = Utils.findRequiredView(source, R.id.rv_category_brandDetailAcy, "field 'rv_category'");
        target.rv_category = Utils.castView(view, R.id.rv_category_brandDetailAcy, "field 'rv_category'", RecyclerView.class);

        // The drawer layout that holds the category list and the filter controls bound elsewhere
        // in this constructor.
        view = Utils.findRequiredView(source, R.id.dl_brandDetailAcy, "field 'dl'");
        target.dl = Utils.castView(view, R.id.dl_brandDetailAcy, "field 'dl'", DrawerLayout.class);

        view = Utils.findRequiredView(source, R.id.sdv_centerImg_brandDetailAcy, "field 'sdv_centerImg'");
        target.sdv_centerImg = Utils.castView(view, R.id.sdv_centerImg_brandDetailAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);

        view = Utils.findRequiredView(source, R.id.ctl_brandDetailAcy, "field 'ctl'");
        target.ctl = Utils.castView(view, R.id.ctl_brandDetailAcy, "field 'ctl'", CoordinatorLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_title_brandDetailAcy, "field 'll_title'");
        target.ll_title = Utils.castView(view, R.id.ll_title_brandDetailAcy, "field 'll_title'", LinearLayout.class);

        // Stored as a plain View with no cast, so any view type with this id is accepted; the same
        // holds for v_shadow below.
        view = Utils.findRequiredView(source, R.id.v_sdv_topBanner, "field 'v_sdv_topBanner' and method 'onViewClicked'");
        target.v_sdv_topBanner = view;
        topBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.abl_brandDetailAcy, "field 'abl'");
        target.abl = Utils.castView(view, R.id.abl_brandDetailAcy, "field 'abl'", AppBarLayout.class);

        // Bound without a listener and without a cast.
        view = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
        target.v_shadow = view;

        // The filter icon and the filter text get separate listeners, but both call the same
        // handler with their own view.
        view = Utils.findRequiredView(source, R.id.iv_filter_brandDetailAcy, "field 'iv_filter' and method 'onViewClicked'");
        target.iv_filter = Utils.castView(view, R.id.iv_filter_brandDetailAcy, "field 'iv_filter'", ImageView.class);
        filterIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_filter_brandDetailAcy, "field 'tv_filter' and method 'onViewClicked'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter_brandDetailAcy, "field 'tv_filter'", TextView.class);
        filterTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_scrollToTop_brandDetailAcy, "field 'iv_scrollToTop' and method 'onViewClicked'");
        target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_brandDetailAcy, "field 'iv_scrollToTop'", ImageView.class);
        scrollToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Bound for the click only: the activity gets no field for it, and searchView is the sole
        // reference used to clear it.
        view = Utils.findRequiredView(source, R.id.fl_search_brandDetailAcy, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Like the search container, the cancel and confirm views exist here only to carry click
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_cancel_brandDetailAcy, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm_brandDetailAcy, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears the target reference before anything else, so a failure partway through still leaves
     * this binding marked as cleared.
     */
    @Override
    public void unbind() {
        BrandDetailAcy target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields means any later use of them in the activity hits null rather
        // than the unbound views.
        target.iv_back = null;
        target.tv_search = null;
        target.sdv_topBanner = null;
        target.sdv_brandLogo = null;
        target.tv_follow = null;
        target.tvp_brandName = null;
        target.tv_brandIntroduce = null;
        target.iv_expand = null;
        target.stl_tabTitle = null;
        target.mvp = null;
        target.mv_shopCart = null;
        target.lsv = null;
        target.tvp_followers = null;
        target.rv_category = null;
        target.dl = null;
        target.sdv_centerImg = null;
        target.ctl = null;
        target.ll_title = null;
        target.v_sdv_topBanner = null;
        target.abl = null;
        target.v_shadow = null;
        target.iv_filter = null;
        target.tv_filter = null;
        target.iv_scrollToTop = null;

        // Each anonymous listener captured the target parameter, so removing it stops the views
        // from keeping the activity reachable; the binding fields are then dropped too.
        backView.setOnClickListener(null);
        backView = null;
        followView.setOnClickListener(null);
        followView = null;
        brandIntroduceView.setOnClickListener(null);
        brandIntroduceView = null;
        expandView.setOnClickListener(null);
        expandView = null;
        shopCartView.setOnClickListener(null);
        shopCartView = null;
        topBannerView.setOnClickListener(null);
        topBannerView = null;
        filterIconView.setOnClickListener(null);
        filterIconView = null;
        filterTextView.setOnClickListener(null);
        filterTextView = null;
        scrollToTopView.setOnClickListener(null);
        scrollToTopView = null;
        // These three views are released only here, because no activity field refers to them.
        searchView.setOnClickListener(null);
        searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
