/*
 * Binds AllBrandProductsFrag's rv field to its RecyclerView by id, and throws if that view is
 * missing or has another type. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AllBrandProductsFrag_ViewBinding implements Unbinder {
    private AllBrandProductsFrag target;

    public AllBrandProductsFrag_ViewBinding(AllBrandProductsFrag target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_allBrandProductsFrag, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllBrandProductsFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
    }
}
