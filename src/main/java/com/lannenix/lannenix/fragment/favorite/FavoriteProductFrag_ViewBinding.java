/*
 * Assigns the product fragment's lsv and rv from the views with ids lsv_favorite and rv_favorite,
 * throwing when a required view is absent; unbind sets both fields back to null.
 */
package com.lannenix.lannenix.fragment.favorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class FavoriteProductFrag_ViewBinding implements Unbinder {
    public FavoriteProductFrag target;

    public FavoriteProductFrag_ViewBinding(FavoriteProductFrag target, View source) {
        this.target = target;

        target.lsv = Utils.findRequiredViewAsType(source, R.id.lsv_favorite, "field 'lsv'", LoadStatusView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoriteProductFrag target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lsv = null;
        target.rv = null;
    }
}
