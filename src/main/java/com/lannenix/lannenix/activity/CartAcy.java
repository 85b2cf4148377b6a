/*
 * Shows the cart layout and, when the shared listener list is non-empty, replaces its last entry
 * with this activity; onDestroy removes this activity again.
 */
package com.lannenix.lannenix.activity;

import android.os.Bundle;

import app.activity.base.BaseActivity;
import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * 购物车
 */
public class CartAcy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_cart);

        if (AppUtils.isNotEmpty(LannenixApplication.listeners)) {
            // Replaces rather than appends, so the list keeps its size: two entries [A, B] become
            // [A, this].
            LannenixApplication.listeners.remove(LannenixApplication.listeners.size() - 1);
            LannenixApplication.listeners.add(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the list was empty in onCreate, this activity was never added and nothing is removed.
        LannenixApplication.listeners.remove(this);
    }
}
