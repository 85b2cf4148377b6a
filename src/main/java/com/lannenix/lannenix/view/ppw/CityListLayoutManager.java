package com.lannenix.lannenix.view.ppw;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.popup.CityPopup;

/**
 * Vertical list layout of the city column in the brand list's city popup.
 */
public class CityListLayoutManager extends LinearLayoutManager {
    public final CityPopup popup;

    public CityListLayoutManager(CityPopup popup, Context context) {
        super(context);
        this.popup = popup;
    }
}
