/*
 * Fills one article row with the cover image, a pinned badge, the title, the author's avatar and
 * name, and the like state and count. An adapter calls bindData with an article and a listener.
 * Both are kept in fields, so the click handlers wired by the matching binding class can pass this
 * holder and that same article back. A tap on the row goes to onArticleClicked. A tap on either
 * the like icon or the like count goes to onLikeClicked.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserInfoEntity;

public class ArticleViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;

    @BindView(R.id.tv_topping)
    public TextView tvTopping;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    @BindView(R.id.iv_like)
    public ImageView ivLike;

    @BindView(R.id.tv_like)
    public TextView tvLike;

    public ArticleClickListener listener;

    public Article article;

    public ArticleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_article);
    }

    public void bindData(Article article, ArticleClickListener listener) {
        this.article = article;
        this.listener = listener;

        // The ratio is set before the image load starts, so the row's height comes from the
        // article's ratio and not from when the image arrives.
        sdvImage.setAspectRatio(article.getRatio());
        DeepLinkUtils.loadImageWithRetry(sdvImage, article.getImage());

        // Only exactly 1 shows the badge. Any other value sets GONE, so a recycled row that showed
        // the badge loses it.
        int isTop = article.getIs_top();
        if (isTop == 1) {
            tvTopping.setVisibility(View.VISIBLE);
        } else {
            tvTopping.setVisibility(View.GONE);
        }
        tvTitle.setText(article.getTitle());

        // The article must carry a user, since its avatar and name are read without a check.
        UserInfoEntity user = article.getUser();
        DeepLinkUtils.loadImageWithRetry(sdvAvatar, user.getAvatar());
        tvUserName.setText(user.getUsername());
        // Only 1 marks the icon as selected. Any other value clears a selection left over from the
        // row's previous article.
        ivLike.setSelected(article.getIs_like() == 1);
        tvLike.setText(article.getLike_count());
    }

    @OnClick(R.id.rl_root)
    public void onRlRootClicked() {
        if (listener != null) {
            listener.onArticleClicked(this, article);
        }
    }

    @OnClick(R.id.iv_like)
    public void onIvLikeClicked() {
        if (listener != null) {
            listener.onLikeClicked(this, article);
        }
    }

    /**
     * Uses the same callback as the icon, so a tap on the number acts like a tap on the icon.
     */
    @OnClick(R.id.tv_like)
    public void onTvLikeClicked() {
        if (listener != null) {
            listener.onLikeClicked(this, article);
        }
    }

    /**
     * Each callback gets the holder as well as the article, so the receiver can reach this row's
     * views when it reacts.
     */
    public interface ArticleClickListener {
        void onArticleClicked(ArticleViewHolder viewHolder, Article article);

        void onLikeClicked(ArticleViewHolder viewHolder, Article article);
    }
}
