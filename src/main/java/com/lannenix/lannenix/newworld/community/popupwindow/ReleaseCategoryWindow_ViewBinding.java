/*
 * Binds ReleaseCategoryWindow's two RecyclerView fields to views in the inflated layout by id, and
 * ButterKnife throws if either is missing or not a RecyclerView. unbind clears the fields and the
 * back reference, and calling it a second time throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseCategoryWindow_ViewBinding implements Unbinder {
    public ReleaseCategoryWindow target;

    public ReleaseCategoryWindow_ViewBinding(ReleaseCategoryWindow target, View source) {
        this.target = target;
        target.rvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.rvSubmenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_submenu, "field 'rvSubmenu'"), R.id.rv_submenu, "field 'rvSubmenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReleaseCategoryWindow target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvMenu = null;
        target.rvSubmenu = null;
    }
}
