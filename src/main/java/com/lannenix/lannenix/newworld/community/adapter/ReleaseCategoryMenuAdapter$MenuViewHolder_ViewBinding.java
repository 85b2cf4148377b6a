/*
 * Binds the menu header holder's tvMenu from its item view; the header takes no taps, and unbind
 * clears the field and blocks a second call.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseCategoryMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
    public ReleaseCategoryMenuAdapter.MenuViewHolder target;

    public ReleaseCategoryMenuAdapter$MenuViewHolder_ViewBinding(ReleaseCategoryMenuAdapter.MenuViewHolder target, View source) {
        this.target = target;

        // Throws if tv_menu is absent from the row or is not a TextView.
        target.tvMenu = Utils.castView(Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'"), R.id.tv_menu, "field 'tvMenu'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseCategoryMenuAdapter.MenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
    }
}
