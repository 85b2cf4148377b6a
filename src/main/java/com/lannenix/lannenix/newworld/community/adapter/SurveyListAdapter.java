/*
 * Lists articles as image cards. bindItem fills a ViewHolder from an Article: it sizes the image
 * by the article's ratio, shows the pin label only when is_top is 1, hides the title, loads the
 * author's avatar and name, and marks the like icon selected when is_like is 1. Clicks on the like
 * icon or the like count both go to the listener's onLikeClicked, and a click on the row goes to
 * onItemClicked, each passing the holder and its current article. Each handler does nothing while
 * no listener is set.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserInfoEntity;

public class SurveyListAdapter extends BaseListAdapter {

    public ViewHolder.ArticleActionListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        Article data = (Article) item;
        ViewHolder vh = (ViewHolder) holder;
        // The holder keeps the article and listener given at bind time, so a recycled holder
        // reports the item it currently shows.
        vh.article = data;
        vh.listener = listener;

        vh.sdvImage.setAspectRatio(data.getRatio());
        DeepLinkUtils.loadImage(vh.sdvImage, data.getImage());
        if (data.getIs_top() == 1) {
            vh.tvTopping.setVisibility(View.VISIBLE);
        } else {
            vh.tvTopping.setVisibility(View.GONE);
        }
        // title
        vh.tvTitle.setVisibility(View.GONE);

        UserInfoEntity user = data.getUser();
        // getUser is dereferenced without a check, so every bound article needs a user.
        DeepLinkUtils.loadImage(vh.sdvAvatar, user.getAvatar());
        vh.tvUserName.setText(user.getUsername());

        vh.ivLike.setSelected(data.getIs_like() == 1);
        vh.tvLike.setText(data.getLike_count());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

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

        public Article article;
        public ArticleActionListener listener;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_article);
        }

        // 点击点赞
        @OnClick(R.id.iv_like)
        public void onIvLikeClicked() {
            if (listener != null) {
                listener.onLikeClicked(this,article);
            }
        }

        // 点击点赞数
        @OnClick(R.id.tv_like)
        public void onTvLikeClicked() {
            if (listener != null) {
                listener.onLikeClicked(this,article);
            }
        }

        // 点击 item
        @OnClick(R.id.rl_root)
        public void onRlRootClicked() {
            if (listener != null) {
                listener.onItemClicked(this,article);
            }
        }

        /**
         * Both like targets share onLikeClicked, so the receiver cannot tell the icon from the
         * count.
         */
        public interface ArticleActionListener {
            void onLikeClicked(ViewHolder vh, Article article);
            void onItemClicked(ViewHolder vh, Article article);
        }

    }
}
