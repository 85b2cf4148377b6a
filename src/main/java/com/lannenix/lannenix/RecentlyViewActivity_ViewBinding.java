/*
 * Binds RecentlyViewActivity's views and click handlers for ButterKnife. The constructor looks up
 * each required view, casts it into the activity's fields, and sends the three clickable views to
 * onViewClicked through debounced listeners. unbind reverses this so the activity no longer holds
 * the views.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;

public class RecentlyViewActivity_ViewBinding implements Unbinder {
    public RecentlyViewActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the toolbar button has no activity field
     * of its own.
     */
    public View viewShopCart;
    public View viewScrollToTop;
    public View viewToolbarRight;

    public RecentlyViewActivity_ViewBinding(final RecentlyViewActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_recentlyViewAcy, "field 'rv'"), R.id.rv_recentlyViewAcy, "field 'rv'", RecyclerView.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_recentlyViewAcy, "field 'lsv'"), R.id.lsv_recentlyViewAcy, "field 'lsv'", LoadStatusView.class);
        // The description string appears in the error message if the view is missing from the
        // layout or has the wrong type.
        view = Utils.findRequiredView(source, R.id.mv_shopCart_recentlyViewAcy, "field 'mv_shopCart' and method 'onViewClicked'");
        target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_recentlyViewAcy, "field 'mv_shopCart'", MessageView.class);
        viewShopCart = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scrollToTop_recentlyViewAcy, "field 'iv_scrollToTop' and method 'onViewClicked'");
        target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_recentlyViewAcy, "field 'iv_scrollToTop'", ImageView.class);
        viewScrollToTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_recentlyViewAcy, "field 'sdv_centerImg'"), R.id.sdv_centerImg_recentlyViewAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecentlyViewActivity target = this.target;
        // A second unbind fails fast because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.lsv = null;
        target.mv_shopCart = null;
        target.iv_scrollToTop = null;
        target.sdv_centerImg = null;

        // The listeners are removed as well as the fields, because each listener's closure still
        // references the activity.
        viewShopCart.setOnClickListener(null);
        viewShopCart = null;
        viewScrollToTop.setOnClickListener(null);
        viewScrollToTop = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
    }
}
