/*
 * Connects a LiveProductAdapter.ViewHolder to its item view. The constructor finds seven views by
 * id and stores them in the holder. It then wires the buy button to onTvBuyClicked and the root
 * view to onClRootClicked, each through a debouncing listener. unbind clears the holder's view
 * fields and both listeners, and throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class LiveProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiveProductAdapter.ViewHolder target;

    public View viewTvBuy;
    public View viewClRoot;

    public LiveProductAdapter$ViewHolder_ViewBinding(final LiveProductAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.psdvImage = Utils.castView(Utils.findRequiredView(source, R.id.psdv_image, "field 'psdvImage'"), R.id.psdv_image, "field 'psdvImage'", ProductSimpleDraweeView.class);
        target.tvSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvShowingType = Utils.castView(Utils.findRequiredView(source, R.id.tv_showing_type, "field 'tvShowingType'"), R.id.tv_showing_type, "field 'tvShowingType'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // The buy button is both a holder field and a click source, so one lookup feeds the field
        // cast and the listener. The raw view is also kept in viewTvBuy for unbind.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvBuyClicked();
            }
        });
        // The root view is bound only for its click and has no holder field; this binder holds the
        // only reference.
        view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
        viewClRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LiveProductAdapter.ViewHolder target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException instead of
        // touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psdvImage = null;
        target.tvSort = null;
        target.tvShowingType = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvBuy = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released holder.
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewClRoot.setOnClickListener(null);
        viewClRoot = null;
    }
}
