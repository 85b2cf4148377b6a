/*
 * Binds a brand row holder's name TextView from its item view and sends debounced taps on it to
 * the holder's onTvNameClicked; unbind releases both again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseBrandWindowAdapter$BrandViewHolder_ViewBinding implements Unbinder {
    public ReleaseBrandWindowAdapter.BrandViewHolder target;

    public View tvNameView;

    public ReleaseBrandWindowAdapter$BrandViewHolder_ViewBinding(final ReleaseBrandWindowAdapter.BrandViewHolder target, View source) {
        this.target = target;

        View view;
        // Looks up tv_name once and uses it as both the field and the click target; if the layout
        // lacks it, this throws with a message naming this field and method.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onTvNameClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvNameClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseBrandWindowAdapter.BrandViewHolder target = this.target;
        // A second unbind fails here, because target is cleared before the views and listener are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;

        tvNameView.setOnClickListener(null);
        tvNameView = null;
    }
}
