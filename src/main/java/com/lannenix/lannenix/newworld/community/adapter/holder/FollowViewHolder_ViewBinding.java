/*
 * Connects a FollowViewHolder to its item view. The avatar, name and both count views are looked
 * up and cast into the holder's fields. The follow icon gets a field and a debounced click
 * listener. The root row gets only a listener. The follow icon and root row are kept in this
 * class's fields, because unbind must remove their listeners after it clears the holder's five
 * fields. unbind may run once: it nulls target first and throws if target is already null. Every
 * bound id must exist in the item view, or the constructor throws at the first missing one.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class FollowViewHolder_ViewBinding implements Unbinder {
    public FollowViewHolder target;

    public FollowViewHolder_ViewBinding(FollowViewHolder target, View source) {
        this.target = target;

        // The quoted field name shows up only in the error raised when the id is missing or the
        // view is not of the expected type.
        target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"),
                R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvArticleCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_article_count, "field 'tvArticleCount'"),
                R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
        target.tvFanCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_fan_count, "field 'tvFanCount'"),
                R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
        View view;
        // iv_follow is both a field and a click target, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onIvFollowClicked'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        followIconView = view;
        // The debounced listener merges rapid repeat taps, so a double tap sends one onFollowClick
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvFollowClicked();
            }
        });
        // rl_root has no holder field. It is found only so the whole row can take taps.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowViewHolder target = this.target;
        // Nulling target before anything else makes a second unbind throw at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvAvatar = null;
        target.tvName = null;
        target.tvArticleCount = null;
        target.tvFanCount = null;
        target.ivFollow = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // hold the holder.
        followIconView.setOnClickListener(null);
        followIconView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }

    /**
     * Set in the constructor and read only by unbind.
     */
    public View followIconView;
    public View rootView;
}
