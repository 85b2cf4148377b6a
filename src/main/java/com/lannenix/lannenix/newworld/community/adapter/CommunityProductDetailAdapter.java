/*
 * Shows a community product detail screen as a list of rows whose kind comes from
 * CommunityProductItem.viewType: 0 is the product header, 1 a section title, 2 an article and 3
 * the empty state. onCreateViewHolder builds the holder for a type, and bindItem casts both the
 * item and the holder and fills the views. The host sets the listener fields, and bindItem copies
 * them into each holder. The holders' click handlers cast the listener back to
 * CommunityProductDetailActivity, so any other listener type fails with a ClassCastException on
 * tap.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.util.MessageBuilders;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.norbezo.adapter.ImageBannerAdapter;
import app.community.callback.CommunityProductCollectCallback;
import app.community.item.CommunityProductItem;
import app.display.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommunityProductDetailBean;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityProductDetailAdapter extends BaseListAdapter {
    /**
     * Copied into each header holder during bind; while it is null, the header's click handlers do
     * nothing.
     */
    public DetailViewHolder.DetailListener detailListener;
    public ArticleViewHolder.ArticleClickListener articleListener;
    public EmptyViewHolder.EmptyListener emptyListener;

    @Override
    public int getItemType(Object item) {
        // These numbers must match the cases in both onCreateViewHolder and bindItem.
        return ((CommunityProductItem) item).viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        CommunityProductItem item = (CommunityProductItem) data;
        // The holder casts below depend on onCreateViewHolder having built the holder for the same
        // type; a type outside 0 to 3 binds nothing.
        switch (item.viewType) {
            case 0:
                DetailViewHolder detailHolder = (DetailViewHolder) holder;
                Context context = holder.itemView.getContext();
                detailHolder.item = item;
                detailHolder.listener = detailListener;
                // Every header field comes from item.product.getTeam(), so the product bean and
                // its team must be non-null for type 0.
                Team.DataEntity product = item.product.getTeam();
                List<Image> images = product.getImgs();
                ImageBannerAdapter adapter = new ImageBannerAdapter(images);
                // Only a gallery with more than one image gets the circle indicator; a single
                // image or an empty list gets the adapter alone.
                if (images.size() > 1) {
                    // The 6 dp size is converted to pixels and truncated to an int, then used as
                    // both indicator widths.
                    float size = AppUtils.dpToPx(context, 6.0F);
                    int circleSize = (int) size;
                    detailHolder.ccbList.setAdapter(adapter)
                            .setIndicator(new CircleIndicator(context))
                            .setIndicatorWidth(circleSize, circleSize)
                            .setIndicatorNormalColor(Color.parseColor("#88606060"))
                            .setIndicatorSelectedColor(ContextCompat
                                    .getColor(context, R.color.main));
                } else {
                    detailHolder.ccbList.setAdapter(adapter);
                }
                // A collection flag of exactly 1 shows the filled icon; any other value shows the
                // outline.
                int collectImg = product.getIs_collection() == 1 ?
                        R.drawable.ic_favorite_selected :
                        R.drawable.ic_favorite_normal;
                detailHolder.ivCollect.setImageResource(collectImg);
                detailHolder.tvTitle.setText(product.getProduct());
                float teamAvgScore = product.getTeam_avg_score();
                // Concatenating with an empty string uses Float.toString, so a score of 4 displays
                // as "4.0" and 4.5 as "4.5".
                detailHolder.tvRating.setText(teamAvgScore + "");
                detailHolder.rating.setRating(teamAvgScore);
                float myAvgScore = product.getMy_team_score();
                // Only a positive personal score shows the three my-rating views; zero or below
                // hides them. Both branches set visibility so a recycled holder does not keep the
                // previous row's state.
                if (myAvgScore > 0) {
                    detailHolder.tvMyRatingTitle.setVisibility(View.VISIBLE);
                    detailHolder.tvMyRating.setVisibility(View.VISIBLE);
                    detailHolder.ratingMy.setVisibility(View.VISIBLE);
                    detailHolder.tvMyRating.setText(myAvgScore + "");
                    detailHolder.ratingMy.setRating(product.getMy_team_score());
                } else {
                    detailHolder.tvMyRatingTitle.setVisibility(View.GONE);
                    detailHolder.tvMyRating.setVisibility(View.GONE);
                    detailHolder.ratingMy.setVisibility(View.GONE);
                }
                // The price is formatted by AppUtils.formatFloat and prefixed with the baht sign.
                detailHolder.tvPrice.setText(MessageBuilders.newBuilder("฿")
                        .append(AppUtils.formatFloat(product.getTeam_price()))
                        .toString());
                // 'buy_btn_flag': 1 -> 可购买
                if (product.getBuy_btn_flag() == 1) {
                    // Any flag other than 1 shows the not-for-sale label and disables the button,
                    // and a disabled view does not deliver taps to onTvBuyClicked.
                    detailHolder.tvBuy.setText(R.string.buy);
                    detailHolder.tvBuy.setEnabled(true);
                } else {
                    detailHolder.tvBuy.setText(R.string.not_for_sale);
                    detailHolder.tvBuy.setEnabled(false);
                }
                break;
            case 1:
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                CommunityProductDetailBean bean = item.product;
                // For example, a list title of "Reviews" with totalCount 12 becomes "Reviews
                // (12)".
                String title = bean.getList_title() + " (" + bean.getTotalCount() + ")";
                titleHolder.tvTitle.setText(title);
                break;
            case 2:
                ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
                // ArticleViewHolder fills its own views and receives the article listener
                // directly.
                articleHolder.bindData(item.article, articleListener);
                break;
            case 3:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                emptyHolder.item = item;
                emptyHolder.listener = emptyListener;
                // The release button follows the same buy_btn_flag rule as the buy button: it is
                // visible only when the flag is 1.
                boolean release = item.product.getTeam().getBuy_btn_flag() == 1;
                emptyHolder.tvRelease.setVisibility(release ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        // Type 2 and any unrecognised type get an ArticleViewHolder.
        switch (viewType) {
            case 0:
                holder = new DetailViewHolder(parent);
                break;
            case 1:
                holder = new TitleViewHolder(parent);
                break;
            case 3:
                holder = new EmptyViewHolder(parent);
                break;
            default:
                holder = new ArticleViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public int getItemSpan(int position) {
        // Switches on the adapter position rather than the item's viewType: positions 0, 1 and 3
        // span 1, position 2 spans 2, and every later position returns 0.
        switch (position) {
            case 0:
            case 1:
            case 3:
                return 1;
            case 2:
                return 2;
        }
        return 0;
    }

    public static class EmptyViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_release)
        public TextView tvRelease;

        public CommunityProductItem item;
        public EmptyListener listener;

        /**
         * Reached only from onCreateViewHolder. With the height set to wrap content, the 85 dp top
         * padding and 145 dp bottom padding set most of the row's height.
         */
        private EmptyViewHolder(ViewGroup parent) {
            super(parent, R.layout.status_empty_experience);
            itemView.setBackgroundColor(Color.WHITE);
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            float top = AppUtils.dpToPx(parent.getContext(), 85.0F);
            float bottom = AppUtils.dpToPx(parent.getContext(), 145.0F);
            itemView.setPadding(0, (int) top, 0, (int) bottom);
        }

        @OnClick(R.id.tv_release)
        public void onTvReleaseClicked() {
            // With no listener the tap is ignored. Otherwise a logged-out user is sent to login,
            // and a logged-in user opens ReleaseActivity.
            if (listener != null) {
                CommunityProductDetailActivity activity = (CommunityProductDetailActivity) listener;
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(activity);
                } else {
                    // The list holds one entry, taken from the activity's detailBean rather than
                    // from this holder's item, and is passed under the "productList" key.
                    ArrayList<Team.DataEntity> productList = new ArrayList<>();
                    productList.add(activity.detailBean.getTeam());
                    Context applicationContext = activity.getApplicationContext();
                    activity.startActivity(new Intent(applicationContext, ReleaseActivity.class)
                            .putParcelableArrayListExtra("productList", productList));
                }
            }
        }

        // Implemented by CommunityProductDetailActivity.
        public interface EmptyListener {
        }
    }

    public static class DetailViewHolder extends BaseViewHolder2 {

        @BindView(R.id.ccb_list)
        public Banner<Image, ImageBannerAdapter> ccbList;
        @BindView(R.id.iv_collect)
        public ImageView ivCollect;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_rating)
        public TextView tvRating;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.tv_my_rating_title)
        public TextView tvMyRatingTitle;
        @BindView(R.id.tv_my_rating)
        public TextView tvMyRating;
        @BindView(R.id.rating_my)
        public RatingBar ratingMy;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_buy)
        public TextView tvBuy;

        public CommunityProductItem item;
        public DetailListener listener;

        /**
         * The banner height is derived from the screen width; for example, a width of 1080 gives
         * 1080 / 2.09 = 516.7, stored as 516.
         */
        private DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_product_detail);
            float width = AppUtils.getScreenWidth(parent.getContext());
            ccbList.getLayoutParams().height = (int) (width / 2.09F);
        }

        @OnClick(R.id.iv_collect)
        public void onIvCollectClicked() {
            if (listener != null) {
                CommunityProductDetailActivity activity = (CommunityProductDetailActivity) listener;
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(activity);
                } else {
                    // The loading dialog is shown before the request and handed to postForm
                    // together with CommunityProductCollectCallback, which receives the
                    // Basic-typed response.
                    LoadingDialogFragment loadingDialog = activity.showLoading();
                    HashMap<String, String> params = (HashMap<String, String>) AppUtils.newParams();
                    params.put("action", "team_collection");
                    // The team id comes from the activity's productId, not from the bound item.
                    params.put("team_id", activity.productId);
                    DeepLinkUtils.postForm("experience/ajax.php", params, loadingDialog,
                            new CommunityProductCollectCallback(activity, Basic.class));
                }
            }
        }

        @OnClick(R.id.tv_buy)
        public void onTvBuyClicked() {
            if (listener != null) {
                Activity activity = (CommunityProductDetailActivity) listener;
                Intent intent = new Intent(activity.getApplicationContext(), ProductDetailAcy.class);
                // Uses the id of the product bound in bindItem, passed under the "id" key.
                intent.putExtra("id", item.product.getTeam().getId());
                activity.startActivity(intent);
            }
        }

        // Implemented by CommunityProductDetailActivity.
        public interface DetailListener {
        }
    }

    public static class TitleViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public static final int TYPE_TITLE = 0;

        private TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_product_detail_title);
        }
    }
}
