/*
 * Binds views from an inflated layout into a NorbeZoNearYouFragment's fields and wires four click
 * handlers to fragment methods, and unbind undoes both. The constructor looks up each required
 * view by id and casts it to the field's type. For each clickable view it also keeps the View in a
 * field here, so unbind can detach that listener later. Build it only after the layout is
 * inflated, and call unbind once: a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;

public class NorbeZoNearYouFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is set to null by unbind, which is how a second unbind is detected.
     */
    public NorbeZoNearYouFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove them. viewBack and viewSearch
     * exist only here, because the fragment has no field for iv_back or ll_search.
     */
    public View viewMsv;

    public View viewMyLocation;

    public View viewBack;

    public View viewSearch;

    public NorbeZoNearYouFragment_ViewBinding(final NorbeZoNearYouFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the id is not in source, and castView throws if
        // the view is not of the requested class. The quoted text names the field in that error.
        target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.cb = Utils.castView(Utils.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'", Banner.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.rvShopList = Utils.castView(Utils.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'"), R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
        target.space = Utils.castView(Utils.findRequiredView(source, R.id.space, "field 'space'"), R.id.space, "field 'space'", Space.class);
        target.llShopList = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_list, "field 'llShopList'"), R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
        // A single lookup serves both the msv field and its click handler, so the same View is
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        viewMsv = view;
        // ButterKnife's DebouncingOnClickListener debounces clicks, so a rapid second tap is
        // dropped. The handler calls the final target captured by the constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'ivMyLocation' and method 'onIvMyLocationClicked'");
        target.ivMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
        viewMyLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvMyLocationClicked();
            }
        });
        // iv_back has no field on the fragment. Only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onLlSearchClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoNearYouFragment target = this.target;
        // Guards against a double unbind. Clearing this.target before anything else makes any
        // later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set by the constructor, so the fragment holds no views once
        // bindings are cleared.
        target.tvSearch = null;
        target.rv = null;
        target.cb = null;
        target.tvNumber = null;
        target.rvShopList = null;
        target.space = null;
        target.llShopList = null;
        target.msv = null;
        target.ivMyLocation = null;

        // Each anonymous listener holds the fragment. Detaching it before dropping the reference
        // stops the views from keeping the fragment reachable.
        viewMsv.setOnClickListener(null);
        viewMsv = null;
        viewMyLocation.setOnClickListener(null);
        viewMyLocation = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
