/*
 * Connects ReleaseBrandWindow's three view fields to views in the inflated layout, then clears
 * them again. The constructor looks each view up by id and casts it to the field's type, and
 * ButterKnife throws if a view is missing or of the wrong type. unbind nulls the fields and may
 * run only once.
 */
package com.lannenix.lannenix.newworld.community.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.IndexBar;

public class ReleaseBrandWindow_ViewBinding implements Unbinder {
    public ReleaseBrandWindow target;

    public ReleaseBrandWindow_ViewBinding(ReleaseBrandWindow target, View source) {
        this.target = target;
        target.rvBrand = Utils.castView(Utils.findRequiredView(source, R.id.rv_brand, "field 'rvBrand'"), R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
        target.ib = Utils.castView(Utils.findRequiredView(source, R.id.ib, "field 'ib'"), R.id.ib, "field 'ib'", IndexBar.class);
        target.tvCenter = Utils.castView(Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseBrandWindow target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call fails the check above with IllegalStateException.
        this.target = null;
        target.rvBrand = null;
        target.ib = null;
        target.tvCenter = null;
    }
}
