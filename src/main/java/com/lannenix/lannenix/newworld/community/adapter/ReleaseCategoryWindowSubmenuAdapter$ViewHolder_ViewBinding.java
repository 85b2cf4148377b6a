/*
 * Binds the submenu row's tvSubmenu as both field and click target and forwards debounced taps to
 * onTvSubmenuClicked; unbind removes the listener and both references.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseCategoryWindowSubmenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReleaseCategoryWindowSubmenuAdapter.ViewHolder target;

    public View tvSubmenuView;

    public ReleaseCategoryWindowSubmenuAdapter$ViewHolder_ViewBinding(final ReleaseCategoryWindowSubmenuAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming this field and method when tv_submenu is missing or not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_submenu, "field 'tvSubmenu' and method 'onTvSubmenuClicked'");
        target.tvSubmenu = Utils.castView(view, R.id.tv_submenu, "field 'tvSubmenu'", TextView.class);
        tvSubmenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSubmenuClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseCategoryWindowSubmenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest so unbind can run only once; later calls throw.
        this.target = null;

        target.tvSubmenu = null;

        // Detaching the listener drops the anonymous class's reference to the holder.
        tvSubmenuView.setOnClickListener(null);
        tvSubmenuView = null;
    }
}
