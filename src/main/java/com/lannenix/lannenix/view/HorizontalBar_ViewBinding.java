/*
 * Looks up the left and right TextViewPlus children of a HorizontalBar by id and assigns them to
 * its fields. unbind nulls both fields again and may be called only once.
 */
package com.lannenix.lannenix.view;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class HorizontalBar_ViewBinding implements Unbinder {
    /**
     * The bar whose fields are filled. It becomes null after unbind.
     */
    public HorizontalBar target;

    public HorizontalBar_ViewBinding(HorizontalBar target, View source) {
        this.target = target;

        // Both lookups throw if their id is missing or the view is not a TextViewPlus, so the bar
        // is never left half-bound.
        target.tvp_left = Utils.castView(Utils.findRequiredView(source, R.id.tvp_left_horizontalBar, "field 'tvp_left'"), R.id.tvp_left_horizontalBar, "field 'tvp_left'", TextViewPlus.class);
        target.tvp_right = Utils.castView(Utils.findRequiredView(source, R.id.tvp_right_horizontalBar, "field 'tvp_right'"), R.id.tvp_right_horizontalBar, "field 'tvp_right'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        HorizontalBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvp_left = null;
        target.tvp_right = null;
    }
}
