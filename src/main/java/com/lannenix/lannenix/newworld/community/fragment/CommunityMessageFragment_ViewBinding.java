/*
 * Connects CommunityMessageFragment's annotated views and click handlers to the views under a
 * layout root, and later releases them. The constructor finds each required view and casts the
 * labels and the pager to their types. For the three tab labels and the back icon it installs a
 * DebouncingOnClickListener that calls the matching handler. unbind nulls every fragment field it
 * set and removes those four listeners.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityMessageFragment_ViewBinding implements Unbinder {
    public CommunityMessageFragment target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    public View tvCommentView;
    public View tvLikeView;
    public View tvNotifyView;
    public View ivBackView;

    public CommunityMessageFragment_ViewBinding(final CommunityMessageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onTvCommentClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCommentClicked();
            }
        });
        // The badge views and the cursor are plain View fields, so they are assigned without a
        // cast.
        target.vCommentBadge = Utils.findRequiredView(source, R.id.v_comment_badge, "field 'vCommentBadge'");
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLikeClicked();
            }
        });
        target.vLikeBadge = Utils.findRequiredView(source, R.id.v_like_badge, "field 'vLikeBadge'");
        view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onTvNotifyClicked'");
        target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        tvNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvNotifyClicked();
            }
        });
        target.vNotifyBadge = Utils.findRequiredView(source, R.id.v_notify_badge, "field 'vNotifyBadge'");
        target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
        target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
        // The back icon has no field in the fragment, so its description names only the method,
        // and the view is kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityMessageFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComment = null;
        target.vCommentBadge = null;
        target.tvLike = null;
        target.vLikeBadge = null;
        target.tvNotify = null;
        target.vNotifyBadge = null;
        target.vCursor = null;
        target.vp = null;

        // Removing the listeners releases each anonymous listener's reference to the fragment.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        tvNotifyView.setOnClickListener(null);
        tvNotifyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
