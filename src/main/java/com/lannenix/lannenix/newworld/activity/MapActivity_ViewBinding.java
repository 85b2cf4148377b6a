/*
 * Binds the back icon's debounced click to onIvBackClicked and keeps the view so unbind can remove
 * the listener. unbind may run once; a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
    public MapActivity target;

    public View backView;

    public MapActivity_ViewBinding(MapActivity target, View source) {
        this.target = target;

        // Throws if iv_back is not found in source.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind hit the guard.
            target = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
