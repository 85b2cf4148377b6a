package com.lannenix.lannenix.view.ppw;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.popup.FilterPopup;

/**
 * Grid layout of the product list's filter popup, spanCount columns wide.
 */
public class ProductListFilterLayoutManager extends GridLayoutManager {
    public final FilterPopup popup;

    public ProductListFilterLayoutManager(FilterPopup popup, Context context, int spanCount) {
        super(context, spanCount);
        this.popup = popup;
    }
}
