/*
 * Connects a CommunityCommentViewHolder to its item view. Required lookups fill the holder's five
 * fields. Debounced listeners on the avatar, the user name and the more toggle call the matching
 * holder methods. Those three views are also kept in this class's fields, so unbind can remove
 * their listeners after it clears the holder's fields. A second unbind throws. tv_time and
 * tv_content get no listener.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class CommunityCommentViewHolder_ViewBinding implements Unbinder {
    public CommunityCommentViewHolder target;

    public CommunityCommentViewHolder_ViewBinding(CommunityCommentViewHolder target, View source) {
        this.target = target;

        View view;
        // The message names both a field and a method because this view serves both. It appears
        // only in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
        target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        avatarView = view;
        // The debounced listener merges rapid repeat taps, so a quick double tap on the avatar
        // reports onUserClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSdvAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onTvUserNameClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvUserNameClicked();
            }
        });
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"),
                R.id.tv_content, "field 'tvContent'", TextView.class);
        // tvMore is drawn by updateExpandState and is also tapped to change the state. A layout
        // without tv_more fails here, before any comment is bound.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityCommentViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a repeat call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvAvatar = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvMore = null;

        // Detaching the listeners stops these views from keeping the holder reachable after
        // unbind.
        avatarView.setOnClickListener(null);
        avatarView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }

    public View avatarView;
    public View userNameView;
    public View moreView;
}
