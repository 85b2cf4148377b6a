package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import f.b.b_2;
import f.b.c_2;

/**
 * Fills ArticleViewHolder's fields from the source view and wires its five click handlers.
 */
public class ArticleRankingAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
    public ArticleRankingAdapter.ArticleViewHolder target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    public View viewIvLike;

    public View viewTvLike;

    public View viewTvComment;

    public View viewIvComment;

    public View viewClRoot;

    /**
     * target is final because the click listeners capture it; those listeners call the holder, not
     * this binding.
     */
    public ArticleRankingAdapter$ArticleViewHolder_ViewBinding(final ArticleRankingAdapter.ArticleViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvRanking = c_2.b(c_2.c(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.ivRanking = c_2.b(c_2.c(source, R.id.iv_ranking, "field 'ivRanking'"), R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
        target.tvHot = c_2.b(c_2.c(source, R.id.tv_hot, "field 'tvHot'"), R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.sdvImage1 = c_2.b(c_2.c(source, R.id.sdv_image1, "field 'sdvImage1'"), R.id.sdv_image1, "field 'sdvImage1'", SimpleDraweeView.class);
        target.sdvImage2 = c_2.b(c_2.c(source, R.id.sdv_image2, "field 'sdvImage2'"), R.id.sdv_image2, "field 'sdvImage2'", SimpleDraweeView.class);
        target.sdvImage3 = c_2.b(c_2.c(source, R.id.sdv_image3, "field 'sdvImage3'"), R.id.sdv_image3, "field 'sdvImage3'", SimpleDraweeView.class);
        target.tvTitle = c_2.b(c_2.c(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sdvAvatar = c_2.b(c_2.c(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvUserName = c_2.b(c_2.c(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // A view with both a field and a click handler is looked up once and used for both.
        view = c_2.c(source, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
        target.ivLike = c_2.b(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewIvLike = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p) {
            target.onIvLikeClicked();
            }
        });
        view = c_2.c(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
        target.tvLike = c_2.b(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        viewTvLike = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p) {
            target.onTvLikeClicked();
            }
        });
        view = c_2.c(source, R.id.tv_comment, "field 'tvComment' and method 'onTvCommentClicked'");
        target.tvComment = c_2.b(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewTvComment = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p) {
            target.onTvCommentClicked();
            }
        });
        // iv_comment and cl_root get click handlers only; the holder has no field for them.
        view = c_2.c(source, R.id.iv_comment, "method 'onIvCommentClicked'");
        viewIvComment = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p) {
            target.onIvCommentClicked();
            }
        });
        view = c_2.c(source, R.id.cl_root, "method 'onClRootClicked'");
        viewClRoot = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p) {
            target.onClRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check catch a second unbind.
        ArticleRankingAdapter.ArticleViewHolder target = this.target;
        if (target != null) {
            // Cleared before anything else, so any later unbind throws.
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

            // Listeners are removed so the views stop referencing the holder after unbind.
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
