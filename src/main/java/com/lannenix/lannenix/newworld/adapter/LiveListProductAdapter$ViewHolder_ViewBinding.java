/*
 * Connects a LiveListProductAdapter.ViewHolder to its item view. The constructor finds the product
 * image, service image and price views by id, stores them in the holder, and sends root-view
 * clicks to onClRootClicked through a debouncing listener. unbind undoes all of this and may run
 * only once.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class LiveListProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiveListProductAdapter.ViewHolder target;

    public View viewClRoot;

    public LiveListProductAdapter$ViewHolder_ViewBinding(final LiveListProductAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another class,
        // so the item layout and the holder's field types must match.
        target.sdvProduct = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_product, "field 'sdvProduct'"), R.id.sdv_live_product, "field 'sdvProduct'", ProductSimpleDraweeView.class);
        target.sdvService = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_service, "field 'sdvService'"), R.id.sdv_live_service, "field 'sdvService'", NorbeZoImageView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_product_money, "field 'tvPrice'"), R.id.tv_live_product_money, "field 'tvPrice'", TextView.class);
        // The root view has no holder field, so only this binder keeps it, which lets unbind
        // detach its click listener later.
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
        LiveListProductAdapter.ViewHolder target = this.target;
        // target is cleared before anything else, so a second unbind fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvProduct = null;
        target.sdvService = null;
        target.tvPrice = null;

        viewClRoot.setOnClickListener(null);
        viewClRoot = null;
    }
}
