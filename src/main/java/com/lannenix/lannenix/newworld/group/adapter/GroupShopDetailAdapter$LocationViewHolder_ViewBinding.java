/*
 * Stores the location text, phone text and map image of a shop location row in a
 * GroupShopDetailAdapter.LocationViewHolder. Taps on the map image go to onSdvMapClicked through a
 * debouncing listener. unbind nulls the three fields and detaches that listener, and it throws if
 * called a second time.
 */
package com.lannenix.lannenix.newworld.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class GroupShopDetailAdapter$LocationViewHolder_ViewBinding implements Unbinder {

    private GroupShopDetailAdapter.LocationViewHolder target;
    /**
     * Kept so unbind can reach the map view after sdvMap has been nulled.
     */
    private View clickView0;

    public GroupShopDetailAdapter$LocationViewHolder_ViewBinding(GroupShopDetailAdapter.LocationViewHolder target, View source) {
        this.target = target;

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);

        View view;
        // One lookup serves both the sdvMap field and the click wiring, and the label names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.sdv_map, "field 'sdvMap' and method 'onSdvMapClicked'");
        target.sdvMap = Utils.castView(view, R.id.sdv_map, "field 'sdvMap'", SimpleDraweeView.class);
        clickView0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSdvMapClicked();
            }
        });
    }

    @Override public void unbind() {
        GroupShopDetailAdapter.LocationViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvLocation = null;
        target.tvTel = null;
        target.sdvMap = null;

        // Detaching the listener releases the captured target from the map view.
        clickView0.setOnClickListener(null);
        clickView0 = null;

    }
}
