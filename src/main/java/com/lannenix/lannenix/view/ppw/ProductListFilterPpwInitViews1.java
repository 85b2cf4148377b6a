package com.lannenix.lannenix.view.ppw;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.popup.FilterPopup;

/**
 * Grid layout of the product list's filter popup, spanCount columns wide.
 */
public class ProductListFilterPpwInitViews1 extends GridLayoutManager {
    public final FilterPopup popup;

    public ProductListFilterPpwInitViews1(FilterPopup popup, Context context, int spanCount) {
        super(context, spanCount);
        this.popup = popup;
    }
}
