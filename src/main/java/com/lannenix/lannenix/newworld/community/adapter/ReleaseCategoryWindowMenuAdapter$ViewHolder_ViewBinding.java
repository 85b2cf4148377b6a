/*
 * Binds the menu row's tvMenu, which is both the shown field and the click target, and sends
 * debounced taps to onTvMenuClicked; unbind detaches the listener and clears both references.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseCategoryWindowMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReleaseCategoryWindowMenuAdapter.ViewHolder target;

    public View tvMenuView;

    public ReleaseCategoryWindowMenuAdapter$ViewHolder_ViewBinding(final ReleaseCategoryWindowMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; a missing or non-TextView tv_menu
        // throws with this description.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onTvMenuClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMenuClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseCategoryWindowMenuAdapter.ViewHolder target = this.target;
        // Clearing target first turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;

        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
    }
}
