/*
 * Binds a profile menu row's icon, title and badge views to ProfileAdapter.MenuViewHolder. Taps on
 * the row root reach onRlRootClicked through a debouncing listener. The root view has no holder
 * field, so this binding keeps it for unbind. unbind clears the three holder fields, detaches the
 * listener and rejects a second call.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ProfileAdapter$MenuViewHolder_ViewBinding implements Unbinder {
    public ProfileAdapter.MenuViewHolder target;

    public View rlRootView;

    public ProfileAdapter$MenuViewHolder_ViewBinding(final ProfileAdapter.MenuViewHolder target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = Utils.castView(view2, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_badge, "field 'tvBadge'");
        target.tvBadge = Utils.castView(view2, R.id.tv_badge, "field 'tvBadge'", TextView.class);
        // Throws IllegalStateException naming the method if the layout has no rl_root, so the row
        // fails at binding instead of silently losing its click.
        view2 = Utils.findRequiredView(view, R.id.rl_root, "method 'onRlRootClicked'");
        rlRootView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileAdapter.MenuViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw before it reaches the already-nulled
        // rlRootView.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvBadge = null;

        // The listener is removed before the reference is dropped, so the view stops holding a
        // listener that refers to the holder.
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
