/*
 * Connects an article ranking row's layout to ArticleRankingAdapter.ArticleViewHolder. The
 * constructor looks up each required view by id, casts it into the matching holder field, and
 * attaches debounced click listeners that forward to the holder's handler methods. The clickable
 * views are also kept in this object's own fields because unbind needs them to detach the
 * listeners, and two of them (iv_comment and cl_root) have no holder field at all. unbind clears
 * holder fields and listeners once; a second call finds target null and throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleRankingAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind recognizes bindings
     * that were already cleared.
     */
    public ArticleRankingAdapter.ArticleViewHolder target;

    /**
     * Held so unbind can remove the listener; the other view fields below serve the same purpose.
     */
    public View viewIvLike;

    public View viewTvLike;

    public View viewTvComment;

    public View viewIvComment;

    public View viewClRoot;

    public ArticleRankingAdapter$ArticleViewHolder_ViewBinding(final ArticleRankingAdapter.ArticleViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvRanking = Utils.castView(Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.ivRanking = Utils.castView(Utils.findRequiredView(source, R.id.iv_ranking, "field 'ivRanking'"), R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
        target.tvHot = Utils.castView(Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot'"), R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.sdvImage1 = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image1, "field 'sdvImage1'"), R.id.sdv_image1, "field 'sdvImage1'", SimpleDraweeView.class);
        target.sdvImage2 = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image2, "field 'sdvImage2'"), R.id.sdv_image2, "field 'sdvImage2'", SimpleDraweeView.class);
        target.sdvImage3 = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image3, "field 'sdvImage3'"), R.id.sdv_image3, "field 'sdvImage3'", SimpleDraweeView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // One lookup serves both the ivLike field and its click handler, so the listener is
        // attached to exactly the view stored in the holder.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewIvLike = view;
        // DebouncingOnClickListener shares one enabled flag across all debounced views and drops
        // clicks that arrive before its posted re-enable runs, so a quick double tap calls
        // onIvLikeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onIvLikeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        viewTvLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onTvLikeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onTvCommentClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onTvCommentClicked();
            }
        });
        // iv_comment and cl_root are bound only for clicks: the holder has no fields for them, so
        // only the references kept here reach them.
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onIvCommentClicked'");
        viewIvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onIvCommentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
        viewClRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
            target.onClRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before clearing, so a repeated
        // unbind takes the else branch and throws.
        ArticleRankingAdapter.ArticleViewHolder target = this.target;
        if (target != null) {
            this.target = null;

            target.tvRanking = null;
            target.ivRanking = null;
            target.tvHot = null;
            target.sdvImage1 = null;
            target.sdvImage2 = null;
            target.sdvImage3 = null;
            target.tvTitle = null;
            target.sdvAvatar = null;
            target.tvUserName = null;
            target.ivLike = null;
            target.tvLike = null;
            target.tvComment = null;

            // Listeners are removed as well as references dropped, since each listener captures
            // the holder and would otherwise keep calling into it.
            viewIvLike.setOnClickListener(null);
            viewIvLike = null;
            viewTvLike.setOnClickListener(null);
            viewTvLike = null;
            viewTvComment.setOnClickListener(null);
            viewTvComment = null;
            viewIvComment.setOnClickListener(null);
            viewIvComment = null;
            viewClRoot.setOnClickListener(null);
            viewClRoot = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
