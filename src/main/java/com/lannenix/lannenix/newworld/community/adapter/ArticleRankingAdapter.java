/*
 * Lists a ranking as ArticleRankingItem rows of two kinds, chosen by item.viewType: 0 for a
 * description row and 1 for an article row. onCreateViewHolder builds the matching holder, and
 * bindItem casts both holder and item back before filling the views. Article holders get the item
 * and the adapter's listener at bind time. Their click handlers cast that listener to
 * ArticleRankingFragment to open the article or to forward like and comment taps.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.community.item.ArticleRankingItem;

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
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.fragment.ArticleRankingFragment;

import java.util.List;

public class ArticleRankingAdapter extends BaseListAdapter {

    /**
     * Copied into every article holder in bindItem; it must be an ArticleRankingFragment, because
     * the holder's click handlers cast it to that class.
     */
    public ArticleViewHolder.ArticleActionListener listener;

    @Override
    public int getItemType(Object object) {
        // The returned value selects the holder in onCreateViewHolder: 0 gives DesViewHolder and 1
        // gives ArticleViewHolder.
        ArticleRankingItem item = (ArticleRankingItem) object;
        return item.viewType;
    }

    @Override
    public void bindItem(BaseListAdapter.BaseViewHolder2 baseHolder, Object object) {
        ArticleRankingItem item = (ArticleRankingItem) object;
        switch (item.viewType) {
            case DesViewHolder.viewType: {
                DesViewHolder holder = (DesViewHolder) baseHolder;

                // The int casts drop any fractional part of the converted pixel values before they
                // are used as padding.
                int leftRightMargin = (int) AppUtils.dpToPx(holder.itemView.getContext(), 10);
                int topBottomMargin = (int) AppUtils.dpToPx(holder.itemView.getContext(), 15);

                // the leading description row shows the time limit, the trailing one the update rule
                if (item.rank == 0) {
                    holder.tvDes.setText(item.ranking.getLimit_time());
                    // Rank 0 gets 15dp above and none below; any other rank gets 15dp below and
                    // none above.
                    holder.tvDes.setPadding(leftRightMargin, topBottomMargin, leftRightMargin, 0);
                } else {
                    holder.tvDes.setText(item.ranking.getUpdate_rule());
                    holder.tvDes.setPadding(leftRightMargin, 0, leftRightMargin, topBottomMargin);
                }
                break;
            }
            case 1: {
                ArticleViewHolder holder = (ArticleViewHolder) baseHolder;
                holder.item = item;
                holder.listener = listener;

                Article article = item.article;

                // The position comes from the article's index in the full ranking list plus one,
                // so index 2 gives 3. indexOf compares with equals, and an article not in the list
                // yields 0, which lands in the default branch and hides the medal.
                int ranking = item.ranking.getList().indexOf(article) + 1;
                holder.tvRanking.setText(String.format(holder.itemView.getResources().getString(R.string.community_ranking_top), ranking));
                // Reset to visible before the switch, because a recycled holder may still be
                // hidden from a row ranked below third.
                holder.ivRanking.setVisibility(View.VISIBLE);
                switch (ranking) {
                    case 1: {
                        holder.ivRanking.setImageResource(R.drawable.ic_ranking_reviews_one);
                        break;
                    }
                    case 2: {
                        holder.ivRanking.setImageResource(R.drawable.ic_ranking_reviews_two);
                        break;
                    }

                    case 3: {
                        holder.ivRanking.setImageResource(R.drawable.ic_ranking_reviews_three);
                        break;
                    }
                    default:
                        holder.ivRanking.setVisibility(View.GONE);
                        break;
                }

                holder.tvHot.setText(article.getHot_count());

                // Up to three image slots are filled in order and the rest are hidden; with two
                // images, sdvImage1 and sdvImage2 show and sdvImage3 is gone. The list must be
                // non-null, since its size is read directly.
                List<String> images = article.getImages();
                int imageCount = images.size();
                if (imageCount > 0) {
                    DeepLinkUtils.loadImageWithRetry(holder.sdvImage1, images.get(0));
                    holder.sdvImage1.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvImage1.setVisibility(View.GONE);
                }
                if (imageCount > 1) {
                    DeepLinkUtils.loadImageWithRetry(holder.sdvImage2, images.get(1));
                    holder.sdvImage2.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvImage2.setVisibility(View.GONE);
                }
                if (imageCount > 2) {
                    DeepLinkUtils.loadImageWithRetry(holder.sdvImage3, images.get(2));
                    holder.sdvImage3.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvImage3.setVisibility(View.GONE);
                }
                holder.tvTitle.setText(article.getTitle());

                // The user must be non-null; its avatar and name are read without a check.
                UserInfoEntity user = article.getUser();

                DeepLinkUtils.loadImageWithRetry(holder.sdvAvatar, user.getAvatar());
                holder.tvUserName.setText(user.getUsername());

                // Only is_like equal to 1 selects the like icon; 0 or any other value clears a
                // selection left by a previous bind.
                holder.ivLike.setSelected(article.getIs_like() == 1 ? true : false);
                holder.tvLike.setText(article.getLike_count());

                holder.tvComment.setText(article.getComment_count());
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 falls back to an article holder.
        switch (viewType) {
            case DesViewHolder.viewType: {
                return new DesViewHolder(parent);
            }
            case 1: {
                return new ArticleViewHolder(parent);
            }
        }
        return new ArticleViewHolder(parent);
    }

    public static class DesViewHolder extends BaseListAdapter.BaseViewHolder2 {

        /**
         * Used as the case label in both bindItem and onCreateViewHolder; the article row's type
         * is the literal 1 in both switches.
         */
        public static final int viewType = 0;

        @BindView(R.id.tv_des)
        public TextView tvDes;

        public DesViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_ranking_des);
        }
    }

    public static class ArticleViewHolder extends BaseListAdapter.BaseViewHolder2 {

        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.iv_ranking)
        public ImageView ivRanking;
        @BindView(R.id.tv_hot)
        public TextView tvHot;

        @BindView(R.id.sdv_image1)
        public SimpleDraweeView sdvImage1;
        @BindView(R.id.sdv_image2)
        public SimpleDraweeView sdvImage2;
        @BindView(R.id.sdv_image3)
        public SimpleDraweeView sdvImage3;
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
        @BindView(R.id.tv_comment)
        public TextView tvComment;

        /**
         * Both are assigned in bindItem and read by the click handlers, so a click refers to
         * whatever item was bound last.
         */
        public ArticleRankingItem item;
        public ArticleActionListener listener;


        public ArticleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_ranking_article);
        }

        /**
         * Opens ArticleDetailActivity for the bound article's id, started from the fragment that
         * the listener is cast to.
         */
        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                ArticleRankingFragment f = (ArticleRankingFragment) listener;
                f.startActivity(ArticleDetailActivity.createIntent(f.getContext(), item.article.getId()));

            }
        }

        /**
         * The like icon and the like count both call onLikeClick with this holder and its item.
         */
        @OnClick(R.id.iv_like)
        public void onIvLikeClicked() {
            if (listener != null) {
                ArticleRankingFragment f = (ArticleRankingFragment) listener;
                f.onLikeClick(this, item);
            }
        }

        @OnClick(R.id.tv_like)
        public void onTvLikeClicked() {
            if (listener != null) {
                ArticleRankingFragment f = (ArticleRankingFragment) listener;
                f.onLikeClick(this, item);
            }
        }

        /**
         * The comment count and the comment icon both route to onItemClick.
         */
        @OnClick(R.id.tv_comment)
        public void onTvCommentClicked() {
            if (listener != null) {
                ArticleRankingFragment f = (ArticleRankingFragment) listener;
                f.onItemClick(this, item);
            }
        }

        @OnClick(R.id.iv_comment)
        public void onIvCommentClicked() {
            if (listener != null) {
                ArticleRankingFragment f = (ArticleRankingFragment) listener;
                f.onItemClick(this, item);
            }
        }

        /**
         * Declares no methods and only types the listener field; the handlers reach onLikeClick
         * and onItemClick through the cast to ArticleRankingFragment.
         */
        public interface ArticleActionListener {
        }
    }
}
