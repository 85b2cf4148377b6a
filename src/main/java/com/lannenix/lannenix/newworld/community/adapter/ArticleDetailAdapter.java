/*
 * Renders an article detail page as a list of typed rows. getItemType reads each
 * ArticleDetailItem's viewType, onCreateViewHolder builds the matching holder, bindItem pushes
 * that item's fields and one of the adapter's listener fields into it, and getItemSpan gives each
 * type its span. The header row (DetailViewHolder) shows the cover, like state, author, follow
 * button, tags and a strip of related product images. The other holders show body text, body
 * images, section titles, comments, an all-comments link, related articles and an empty state. The
 * click handlers in DetailViewHolder and AllCommentViewHolder cast their listener to
 * ArticleDetailActivity, and several of them read that activity's detailBean.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.article.adapter.CommunityTagAdapter;
import app.article.adapter.TagClickListener;
import app.community.item.ArticleDetailItem;
import app.community.callback.ArticleFollowCallback;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.FollowBean;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.activity.ArticleCommentActivity;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.community.adapter.holder.CommunityCommentViewHolder;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailProductDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the article detail screen. Each item is an ArticleDetailItem whose viewType picks
 * the holder. Types 0–9 must agree across getItemType, onCreateViewHolder, bindViewHolder and
 * getItemSpan, so renumbering a type means changing all four.
 */
public class ArticleDetailAdapter extends BaseListAdapter {

    /**
     * These listeners are handed to the matching holders on every bind, so each row uses whatever
     * is set here at the moment it binds.
     */
    public RelatedProductViewHolder.RelatedProductClickListener relatedProductListener;
    public CommunityCommentViewHolder.CommentClickListener commentListener;
    public ArticleViewHolder.ArticleClickListener articleListener;
    public DetailViewHolder.DetailListener detailListener;
    public AllCommentViewHolder.AllCommentListener allCommentListener;
    /**
     * Passed to each RelatedProductViewHolder at creation, so changing it later affects only
     * holders created afterwards.
     */
    public boolean relatedClickable;

    @Override
    public int getItemType(Object item) {

        // The cast requires every item in the list to be an ArticleDetailItem; any other type
        // throws ClassCastException.
        ArticleDetailItem item1 = (ArticleDetailItem) item;
        return item1.viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {

        ArticleDetailItem item1 = (ArticleDetailItem) item;
        int viewType = item1.viewType;

        // Type 9 has no case because its row is the fixed item_recommend_title layout with nothing
        // to fill in.
        switch (viewType) {
            case 0:
                ((DetailViewHolder) holder).bindData(item1, detailListener);
                break;

            // Related product rows get only the item's team entry, not the whole item.
            case 1:
                ((RelatedProductViewHolder) holder).bindData(item1.team, relatedProductListener);
                break;

            case 2:
                ((TextViewHolder) holder).bindData(item1.content);
                break;

            case 3:
                ((ImageViewHolder) holder).bindData(item1.content);
                break;

            case 4:
                ((TitleViewHolder) holder).bindData(item1.text);
                break;

            case 5:
                ((CommunityCommentViewHolder) holder).bindData(item1.comments, commentListener);
                break;

            case 6:
                ((AllCommentViewHolder) holder).bindData(item1, allCommentListener);
                break;

            case 7:
                ((ArticleViewHolder) holder).bindData(item1.article, articleListener);
                break;

            case 8:
                ((EmptyViewHolder) holder).bindData();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder2 holder = null;

        // Any type without its own case, including 7, falls to default and gets an
        // ArticleViewHolder. The default label sits mid-switch, but 8 and 9 still reach their own
        // holders.
        switch (viewType) {
            case 0:
                holder = new DetailViewHolder(parent);
                break;

            case 1:
                holder = new RelatedProductViewHolder(parent, relatedClickable);
                break;

            case 2:
                holder = new TextViewHolder(parent);
                break;

            case 3:
                holder = new ImageViewHolder(parent);
                break;

            case 4:
                holder = new TitleViewHolder(parent);
                break;

            case 5:
                holder = new CommunityCommentViewHolder(parent);
                break;

            case 6:
                holder = new AllCommentViewHolder(parent);
                break;

            default:
                holder = new ArticleViewHolder(parent);
                break;

            case 8:
                holder = new EmptyViewHolder(parent);
                break;

            case 9:
                holder = new BaseViewHolder2(parent, R.layout.item_recommend_title);
                break;
        }

        return holder;
    }

    @Override
    public int getItemSpan(int viewType) {

        // Types without a case return this 0.
        int itemSpan = 0;

        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                itemSpan = 1;
                break;

            // Only related articles (type 7) use span 2; BaseListAdapter decides how the span is
            // applied.
            case 7:
                itemSpan = 2;
                break;
        }

        return itemSpan;
    }

    /**
     * Header row of the page. bindData sets the visibility of each optional part on every bind, so
     * a recycled holder does not carry over its previous article's state. Its click methods turn
     * taps into like, follow, user and product-list actions on ArticleDetailActivity.
     */
    public static class DetailViewHolder extends BaseViewHolder2 {

        /******************************** View**********************************/

        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;

        @BindView(R.id.iv_like)
        public ImageView ivLike;

        @BindView(R.id.tv_like)
        public TextView tvLike;

        @BindView(R.id.tv_delete_message)
        public TextView tvDeleteMessage;

        @BindView(R.id.tv_delete_message1)
        public TextView tvDeleteMessage1;

        @BindView(R.id.rl_delete_message)
        public RelativeLayout rlDeleteMessage;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;

        @BindView(R.id.tv_user_name)
        public TextView tvUserName;

        @BindView(R.id.tv_time)
        public TextView tvTime;

        @BindView(R.id.tv_follow)
        public TextView tvFollow;

        @BindView(R.id.tfl_tag)
        public TagFlowLayout tflTag;

        @BindView(R.id.tv_related_product)
        public TextView tvRelatedProduct;

        @BindView(R.id.ll_related_product)
        public LinearLayout llRelatedProduct;

        /******************************** Variable**********************************/

        public ArticleDetailItem item;
        /**
         * item and listener are replaced on every bind and read by the click methods. When
         * listener is non-null it must be an ArticleDetailActivity, because each click method
         * casts it to that class.
         */
        public DetailListener listener;

        public DetailViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_article_detail);
        }

        public void bindData(ArticleDetailItem item, DetailListener listener) {

            this.item = item;
            this.listener = listener;

            // getExperience returns the Article shown in the header; tags and teams are read from
            // item.detail further down.
            Article article = item.detail.getExperience();
            // The aspect ratio is set before loading so the cover view can size itself before the
            // image arrives.
            sdvCover.setAspectRatio(article.getRatio());
            DeepLinkUtils.loadImageWithRetry(sdvCover, article.getImage());

            // is_like of 1 selects the like icon; any other value leaves it unselected.
            ivLike.setSelected(article.getIs_like() == 1);
            tvLike.setText(article.getLike_count());

            // The notice container starts hidden. It is shown only when the viewer owns the
            // article and at least one of tips_msg or tips_reason is non-empty. For example, an
            // own article with an empty message and a non-empty reason shows the container with
            // only the reason line.
            rlDeleteMessage.setVisibility(View.GONE);
            if (article.isMy()) {

                String tipsMsg = article.getTips_msg();

                if (TextUtils.isEmpty(tipsMsg)) {
                    tvDeleteMessage.setVisibility(View.GONE);
                } else {
                    tvDeleteMessage.setText(tipsMsg);
                    tvDeleteMessage.setVisibility(View.VISIBLE);
                    rlDeleteMessage.setVisibility(View.VISIBLE);
                }

                String tipsReason = article.getTips_reason();

                if (TextUtils.isEmpty(tipsReason)) {
                    tvDeleteMessage1.setVisibility(View.GONE);
                } else {
                    tvDeleteMessage1.setText(tipsReason);
                    tvDeleteMessage1.setVisibility(View.VISIBLE);
                    rlDeleteMessage.setVisibility(View.VISIBLE);
                }
            }

            tvTitle.setText(article.getTitle());

            UserInfoEntity user = article.getUser();
            DeepLinkUtils.loadImageWithRetry(sdvAvatar, user.getAvatar());
            tvUserName.setText(user.getUsername());

            Resources resources = itemView.getResources();
            // The posted_on resource is used as a String.format pattern filled with the creation
            // time.
            String time = String.format(resources.getString(R.string.posted_on), article.getCreate_time());
            tvTime.setText(time);

            // The owner never sees a follow button. Otherwise follow_status 0 shows
            // R.string.follow unselected, and any other value shows R.string.following selected.
            if (article.isMy()) {

                tvFollow.setVisibility(View.GONE);
            } else {

                int followStatus = user.getFollow_status();

                if (followStatus == 0) {
                    tvFollow.setSelected(false);
                    tvFollow.setText(R.string.follow);
                } else {
                    tvFollow.setSelected(true);
                    tvFollow.setText(R.string.following);
                }

                tvFollow.setVisibility(View.VISIBLE);
            }

            List<IdName> tags = item.detail.getTags();

            // A new tag adapter and click listener are created on each bind so they point at this
            // item's tags; null or empty tags hide the layout.
            if (tags != null && tags.size() > 0) {
                tflTag.setAdapter(new CommunityTagAdapter(this, tags));
                tflTag.setOnTagClickListener(new TagClickListener(this, item, tags));
                tflTag.setVisibility(View.VISIBLE);
            } else {
                tflTag.setVisibility(View.GONE);
            }

            List<Team.DataEntity> teams = item.detail.getTeams();

            // With no teams, both the label and the strip are hidden. With 1 to 3 teams the label
            // shows but the strip stays hidden. With more than 3, the strip is rebuilt.
            if (teams != null && teams.size() > 0) {

                tvRelatedProduct.setVisibility(View.VISIBLE);

                int c = teams.size();

                if (c > 3) {

                    // At most six product images plus one "more" cell
                    if (c > 6) {
                        // Capping c at 7 gives indices 0–5 for images and index 6 for the more
                        // cell. For example, 10 teams give six images and a cell reading 10, while
                        // 5 teams give five images and no more cell.
                        c = 7;
                    }

                    if (c > 3) {

                        // Cells from a previous bind are removed before new ones are added, so a
                        // recycled row never doubles its strip.
                        llRelatedProduct.removeAllViews();

                        // 5dp converted to pixels for the current display density, used as the gap
                        // between cells.
                        int marginLeft = (int) AppUtils.dpToPx(itemView.getContext(), 5F);

                        for (int i = 0; i < c; i++) {

                            View view;

                            if (i < 6) {

                                // Inflating with the strip as parent but without attaching gives
                                // the view the LinearLayout.LayoutParams that the margin code
                                // below casts to.
                                view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_article_related_product, llRelatedProduct, false);
                                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) view, teams.get(i).getImage1());

                            } else {

                                // The more cell shows the total team count, not the number left
                                // over.
                                view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_article_related_product_more, llRelatedProduct, false);
                                ((TextView) view.findViewById(R.id.tv_text)).setText(teams.size() + "");
                            }

                            // Only cells after the first get a left margin, so gaps appear between
                            // cells and not before the first one.
                            if (i > 0) {
                                ((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin = marginLeft;
                            }

                            llRelatedProduct.addView(view);
                        }

                        llRelatedProduct.setVisibility(View.VISIBLE);
                    } else {
                        llRelatedProduct.setVisibility(View.GONE);
                    }
                } else {
                    llRelatedProduct.setVisibility(View.GONE);
                }

            } else {
                tvRelatedProduct.setVisibility(View.GONE);
                llRelatedProduct.setVisibility(View.GONE);
            }
        }

        /**
         * A logged-out tap opens login instead; otherwise the activity likes the article taken
         * from the bound item.
         */
        @OnClick(R.id.ll_like)
        public void onLlLikeClicked() {

            if (listener != null) {
                ArticleDetailActivity activity = (ArticleDetailActivity) listener;
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(activity);
                } else {
                    activity.likeArticle(item.detail.getExperience());
                }
            }
        }

        /**
         * The avatar and user name taps both pass this holder and the bound item to
         * onDetailUserClicked.
         */
        @OnClick(R.id.sdv_avatar)
        public void onSdvAvatarClicked() {

            if (listener != null) {
                ((ArticleDetailActivity) listener).onDetailUserClicked(this, item);
            }
        }

        @OnClick(R.id.tv_user_name)
        public void onTvUserNameClicked() {

            if (listener != null) {
                ((ArticleDetailActivity) listener).onDetailUserClicked(this, item);
            }
        }

        /**
         * Builds the follow request from activity.detailBean rather than from the bound item.
         * Status 1 is sent when the author is currently not followed (follow_status 0) and 0
         * otherwise, so each tap asks for the opposite of the current state. The loading dialog
         * goes to postForm together with an ArticleFollowCallback built for FollowBean.
         */
        @OnClick(R.id.tv_follow)
        public void onTvFollowClicked() {

            if (listener != null) {
                ArticleDetailActivity activity = (ArticleDetailActivity) listener;
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(activity);
                } else {
                    LoadingDialogFragment loadingDialog = activity.showLoading();
                    HashMap<String, String> params = (HashMap<String, String>) AppUtils.newParams();
                    params.put("action", "follow");
                    UserInfoEntity user = activity.detailBean.getExperience().getUser();
                    params.put("user_id", "" + user.getId());
                    if (user.getFollow_status() == 0) {
                        params.put("status", "1");
                    } else {
                        params.put("status", "0");
                    }
                    DeepLinkUtils.postForm("experience/ajax.php", params, loadingDialog, new ArticleFollowCallback(activity, FollowBean.class));
                }
            }
        }

        /**
         * Opens the product dialog with the article and the full team list from
         * activity.detailBean, not only the up to six teams shown in the strip. The ArrayList cast
         * requires getTeams to return an ArrayList.
         */
        @OnClick(R.id.ll_related_product)
        public void onllRelatedProductClicked() {

            if (listener != null) {
                ArticleDetailActivity activity = (ArticleDetailActivity) listener;
                Article experience = activity.detailBean.getExperience();
                List<Team.DataEntity> teams = activity.detailBean.getTeams();
                ArticleDetailProductDialogFragment fragment = new ArticleDetailProductDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("article", experience);
                bundle.putParcelableArrayList("productList", (ArrayList) teams);
                fragment.setArguments(bundle);
                fragment.show(activity.getSupportFragmentManager(), null);
            }
        }

        /**
         * Empty marker interface; the click methods cast the listener to ArticleDetailActivity
         * rather than calling anything on it.
         */
        public interface DetailListener {
        }
    }

    public static class TextViewHolder extends BaseViewHolder2 {

        /******************************** View**********************************/

        @BindView(R.id.tv_text)
        public TextView tvText;

        public TextViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_article_detail_text);
        }

        /**
         * Body text row. The same Content type feeds ImageViewHolder, where getContent is treated
         * as an image URL instead.
         */
        public void bindData(Article.Content content) {

            tvText.setText(content.getContent());
        }
    }

    public static class ImageViewHolder extends BaseViewHolder2 {

        /******************************** View**********************************/

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        public ImageViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_article_detail_image);
        }

        public void bindData(Article.Content content) {

            // Full screen width, height from the image's aspect ratio
            int w = AppUtils.getScreenWidth(itemView.getContext());
            // For example, a 1080px screen and a ratio of 1.5 give a height of 720px.
            int h = (int) (w / content.getRatio());

            // The height is set on the layout params before the load starts, which reserves the
            // row's size before the image has loaded.
            ivImage.getLayoutParams().height = h;

            String url = content.getContent();
            AppUtils.loadImage(AppUtils.imageLoader(itemView.getContext()), url).setLoadPlaceholder().into(ivImage);
        }
    }

    public static class TitleViewHolder extends BaseViewHolder2 {

        /******************************** View**********************************/

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public TitleViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_community_title);
        }

        public void bindData(String title) {

            tvTitle.setText(title);
        }
    }

    public static class AllCommentViewHolder extends BaseViewHolder2 {

        /******************************** Variable**********************************/

        public ArticleDetailItem item;
        public AllCommentListener listener;

        public AllCommentViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_article_detail_all_comment);
        }

        public void bindData(ArticleDetailItem item, AllCommentListener listener) {

            this.item = item;
            this.listener = listener;
        }

        @OnClick(R.id.tv_view_all_comment)
        public void onViewAllCommentClicked() {

            // Nothing happens while no listener is set. The Intent is built with the application
            // context but started from the activity. The article comes from activity.detailBean
            // and must be Parcelable for the extra.
            if (listener != null) {
                ArticleDetailActivity activity = (ArticleDetailActivity) listener;
                Context applicationContext = activity.getApplicationContext();
                Article experience = activity.detailBean.getExperience();
                activity.startActivity(new Intent(applicationContext, ArticleCommentActivity.class)
                        .putExtra("article", (Parcelable) experience));
            }
        }

        public interface AllCommentListener {
        }
    }

    public static class EmptyViewHolder extends BaseViewHolder2 {

        /******************************** View**********************************/

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.tv_text)
        public TextView tvText;

        public EmptyViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_status_empty);
        }

        /**
         * The row always shows the same icon and message, so it needs no item data.
         */
        public void bindData() {

            ivImage.setImageResource(R.drawable.ic_status_k);
            tvText.setText(R.string.status_empty_article_comment);
        }
    }
}
