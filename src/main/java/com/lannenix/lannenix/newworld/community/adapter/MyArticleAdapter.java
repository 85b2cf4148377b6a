/*
 * Shows the current user's articles as a list, with one row per Article. bindItem stores the
 * article and the adapter's listener in each ViewHolder, then fills the image, delete overlay,
 * title, like state, like count and time. The holder's click handlers later read those stored
 * values. The listener must be set before rows bind, and the handlers require it to be a
 * MyArticleActivity, which opens the detail screen or handles likes.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.MyArticleActivity;

public class MyArticleAdapter extends BaseListAdapter {
    /**
     * Shared by every row and copied into each holder on bind, so replacing it affects only rows
     * bound afterwards.
     */
    public ViewHolder.ArticleActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object value) {
        Article article = (Article) value;
        ViewHolder viewHolder = (ViewHolder) holder;

        // Holders are recycled, so the article and listener are reassigned on every bind; this
        // keeps taps acting on the article the row currently shows.
        viewHolder.article = article;
        viewHolder.listener = listener;

        // The aspect ratio is set from the article before the image loads, so the row is sized
        // before the picture arrives.
        viewHolder.sdvImage.setAspectRatio(article.getRatio());

        DeepLinkUtils.loadImageWithRetry(viewHolder.sdvImage, article.getImage());

        // The delete overlay shows when tips_msg or tips_reason is non-empty. It is hidden only
        // when both are empty or null, because TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(article.getTips_msg()) && TextUtils.isEmpty(article.getTips_reason())) {
            viewHolder.flDelete.setVisibility(View.GONE);
        } else {
            viewHolder.flDelete.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setText(article.getTitle());
        // Only an is_like value of 1 selects the icon; 0 or any other value leaves it unselected.
        // The state is set on every bind, so a recycled row cannot keep the previous row's state.
        viewHolder.ivLike.setSelected(article.getIs_like() == 1);
        viewHolder.tvLike.setText(article.getLike_count());
        viewHolder.tvTime.setText(article.getCreate_time());
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.fl_delete)
        public FrameLayout flDelete;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.iv_like)
        public ImageView ivLike;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public Article article;
        public ArticleActionListener listener;

        public ViewHolder(ViewGroup container) {
            super(container, R.layout.item_my_article);
        }

        @OnClick(R.id.rl_root)
        public void onRlRootClicked() {
            // With a null listener the tap does nothing. Otherwise the listener is cast to
            // MyArticleActivity, which starts ArticleDetailActivity for this row's article id.
            if (listener != null) {
                Activity activity = (MyArticleActivity) listener;
                activity.startActivity(ArticleDetailActivity.createIntent(activity.getApplicationContext(), article.getId()));
            }
        }

        /**
         * Passes this holder along with the article so the activity can update the row the tap
         * came from.
         */
        @OnClick(R.id.tv_like)
        public void onTvLikeClicked() {
            if (listener != null) {
                ((MyArticleActivity) listener).onLikeClick(this, article);
            }
        }

        @OnClick(R.id.iv_like)
        public void onIvLikeClicked() {
            if (listener != null) {
                ((MyArticleActivity) listener).onLikeClick(this, article);
            }
        }

        public interface ArticleActionListener {
        }
    }
}
