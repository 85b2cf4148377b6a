package com.lannenix.lannenix.view.ppw;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.popup.CityPopup;

/**
 * Vertical list layout of the category column in the brand list's city popup.
 */
public class CityCategoryLayoutManager extends LinearLayoutManager {
    public final CityPopup popup;

    public CityCategoryLayoutManager(CityPopup popup, Context context) {
        super(context);
        this.popup = popup;
    }
}
