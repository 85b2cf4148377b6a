/*
 * Connects a LiveServiceAdapter.ViewHolder to its item view. The constructor finds ten views by id
 * and casts each to the type the holder declares. It routes clicks on the buy button and the root
 * view to onTvBuyClicked and onClRootClicked through debouncing listeners. unbind reverses all of
 * this and may run only once.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

public class LiveServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiveServiceAdapter.ViewHolder target;

    public View viewTvBuy;
    public View viewClRoot;

    public LiveServiceAdapter$ViewHolder_ViewBinding(final LiveServiceAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the
        // expected class. The holder's layout must therefore contain all ten ids with matching
        // types.
        target.bdiv = Utils.castView(Utils.findRequiredView(source, R.id.bdiv, "field 'bdiv'"), R.id.bdiv, "field 'bdiv'", NorbeZoImageView.class);
        target.tvSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvShowingType = Utils.castView(Utils.findRequiredView(source, R.id.tv_showing_type, "field 'tvShowingType'"), R.id.tv_showing_type, "field 'tvShowingType'", TextView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvCateName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cate_name, "field 'tvCateName'"), R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // One lookup feeds both the tvBuy field and its click listener. The view is also kept in
        // viewTvBuy so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvBuyClicked();
            }
        });
        // The root view is bound only for its click. The holder has no field for it, so this
        // binder keeps the only reference.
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
        LiveServiceAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so any second call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bdiv = null;
        target.tvSort = null;
        target.tvShowingType = null;
        target.tvName = null;
        target.tvDuration = null;
        target.tvCateName = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvDiscount = null;
        target.tvBuy = null;

        // Both listeners are removed so the item views stop calling into the holder after
        // unbinding.
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewClRoot.setOnClickListener(null);
        viewClRoot = null;
    }
}
