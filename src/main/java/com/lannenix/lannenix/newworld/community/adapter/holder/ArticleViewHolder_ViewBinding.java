/*
 * Connects an ArticleViewHolder to its item view. Each required view is looked up by id, cast into
 * the holder's field, and given a debounced click listener where the holder handles taps. The like
 * icon, like count and root row are also kept in this class's fields, so unbind can detach their
 * listeners. unbind clears every holder field and may run only once: a second call finds target
 * null and throws. The item view must contain every bound id, including rl_root, or the
 * constructor throws on the first one it cannot find.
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

public class ArticleViewHolder_ViewBinding implements Unbinder {
    public ArticleViewHolder target;

    public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
        this.target = target;

        // The quoted text only names the field in the error thrown when the id is missing or the
        // view has the wrong type.
        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"),
                R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTopping = Utils.castView(Utils.findRequiredView(source, R.id.tv_topping, "field 'tvTopping'"),
                R.id.tv_topping, "field 'tvTopping'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"),
                R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"),
                R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // The same local is reused for each clickable view. Each value is saved to its own field
        // before the local is reassigned, because unbind needs all three.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        likeIconView = view;
        // The debouncing listener merges rapid repeat taps into one, so a quick double tap reaches
        // onIvLikeClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvLikeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        likeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLikeClicked();
            }
        });
        // rl_root has no holder field. It is looked up only to attach the row tap.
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
        ArticleViewHolder target = this.target;
        // Nulling target before anything else makes a repeat call fail at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvTopping = null;
        target.tvTitle = null;
        target.sdvAvatar = null;
        target.tvUserName = null;
        target.ivLike = null;
        target.tvLike = null;

        // Removing the listeners stops these views from keeping the holder reachable through the
        // inner classes.
        likeIconView.setOnClickListener(null);
        likeIconView = null;
        likeTextView.setOnClickListener(null);
        likeTextView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }

    /**
     * Set in the constructor and used only by unbind.
     */
    public View likeIconView;
    public View likeTextView;
    public View rootView;
}
