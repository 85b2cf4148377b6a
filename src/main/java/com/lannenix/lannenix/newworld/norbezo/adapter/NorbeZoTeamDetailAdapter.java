/*
 * Turns a list of TeamItem rows into the team deal detail screen. Each row's itemType picks one of
 * eleven listed view types; any other value gets a comment row. onCreateViewHolder builds the
 * holder for a type, and bindItem casts the holder back to that class and fills it, so both
 * switches must cover the same types. The four holders defined here store the bound item and a
 * listener, and their clicks cast that listener to NorbeZoTeamDetailActivity. The fold row nests
 * another instance of this adapter for its child items.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.norbezo.adapter.FoldDetailRunnable;
import app.norbezo.adapter.ImageBannerAdapter;
import app.norbezo.comment.model.TeamItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.ui.util.MessageBuilders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.ImageTextContent;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoDetailTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoImageViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTextViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class NorbeZoTeamDetailAdapter extends BaseListAdapter {
    /**
     * These fields are read when each row is bound, and the holders store whatever value was
     * current then. Setting a listener after binding reaches only rows bound afterwards.
     */
    public PromotionTitleViewHolder.PromotionTitleListener promotionTitleListener;
    public ShopViewHolder.ShopListener shopListener;
    public FoldDetailViewHolder.FoldDetailListener foldDetailListener;
    public NorbeZoCommentViewHolder.OnImageClickListener imageClickListener;
    public NorbeZoCommentTagViewHolder.OnTagClickListener tagClickListener;
    public NorbeZoMoreViewHolder.OnMoreClickListener moreClickListener;


    /**
     * Anything that is not a TeamItem throws ClassCastException here, so every entry in the list
     * must be a TeamItem.
     */
    @Override
    public int getItemType(Object obj) {
        return ((TeamItem) obj).itemType;
    }

    @Override
    public void bindItem(BaseViewHolder2 viewHolder, Object obj) {
        TeamItem item = (TeamItem) obj;
        // Each case casts to the holder class that onCreateViewHolder made for the same type. A
        // type added to only one of the two switches fails with ClassCastException. The default
        // branch covers 9 and every other unlisted value, matching onCreateViewHolder's default
        // comment holder.
        switch (getItemType(obj)) {
            default:
                ((NorbeZoCommentViewHolder) viewHolder).bind(item.comment, imageClickListener);
                break;
            // The tag row takes its conditions from item.team, not from item.comment.
            case 8:
                ((NorbeZoCommentTagViewHolder) viewHolder).bindTags(item.team.getCommentCondition(), tagClickListener);
                break;
            case DetailViewHolder.TYPE:
                ((DetailViewHolder) viewHolder).bind(item);
                break;
            case PromotionTitleViewHolder.TYPE:
                ((PromotionTitleViewHolder) viewHolder).bind(item, promotionTitleListener);
                break;
            case PromotionViewHolder.TYPE:
                ((PromotionViewHolder) viewHolder).bind(item, promotionTitleListener);
                break;
            case ShopViewHolder.TYPE:
                ((ShopViewHolder) viewHolder).bind(item, shopListener);
                break;
            case 4:
                ((NorbeZoDetailTitleViewHolder) viewHolder).bindTitle(item.index);
                break;
            // Types 5 and 6 are filled inline from item.imageText, so a row of either type whose
            // imageText is null throws NullPointerException.
            case 5: {
                NorbeZoTextViewHolder textViewHolder = (NorbeZoTextViewHolder) viewHolder;
                ImageTextContent imageText = item.imageText;
                textViewHolder.tvText.setText(imageText.getContent());
                break;
            }
            case 6: {
                NorbeZoImageViewHolder imageViewHolder = (NorbeZoImageViewHolder) viewHolder;
                ImageTextContent imageText = item.imageText;
                // The aspect ratio is set before the image is loaded, so the view sizes its height
                // from its width without waiting for the image.
                imageViewHolder.sdvImage.setAspectRatio(imageText.getRatio());
                DeepLinkUtils.loadImageWithRetry(imageViewHolder.sdvImage, imageText.getContent());
                break;
            }
            case 7:
                ((NorbeZoTitleViewHolder) viewHolder).bindTitleType(item.index);
                break;
            case FoldDetailViewHolder.TYPE:
                ((FoldDetailViewHolder) viewHolder).bind(item, foldDetailListener);
                break;
            // The more row receives only the item index, along with the current moreClickListener.
            case 10:
                ((NorbeZoMoreViewHolder) viewHolder).bind(item.index, moreClickListener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below assigns this variable, so the method never returns null.
        BaseListAdapter.BaseViewHolder2 baseViewHolder = null;
        switch (viewType) {
            case DetailViewHolder.TYPE:
                baseViewHolder = new DetailViewHolder(parent);
                break;
            case PromotionTitleViewHolder.TYPE:
                baseViewHolder = new PromotionTitleViewHolder(parent);
                break;
            case PromotionViewHolder.TYPE:
                baseViewHolder = new PromotionViewHolder(parent);
                break;
            case ShopViewHolder.TYPE:
                baseViewHolder = new ShopViewHolder(parent);
                break;
            case 4:
                baseViewHolder = new NorbeZoDetailTitleViewHolder(parent);
                break;
            case 5:
                baseViewHolder = new NorbeZoTextViewHolder(parent);
                break;
            case 6:
                baseViewHolder = new NorbeZoImageViewHolder(parent);
                break;
            case 7:
                baseViewHolder = new NorbeZoTitleViewHolder(parent);
                break;
            case 8:
                baseViewHolder = new NorbeZoCommentTagViewHolder(parent);
                break;
            case 10:
                baseViewHolder = new NorbeZoMoreViewHolder(parent);
                break;
            case FoldDetailViewHolder.TYPE:
                baseViewHolder = new FoldDetailViewHolder(parent);
                break;
            // The fallback for unknown types must match bindItem's default, which casts to
            // NorbeZoCommentViewHolder.
            default:
                baseViewHolder = new NorbeZoCommentViewHolder(parent);
                break;
        }
        return baseViewHolder;
    }

    /**
     * Header row for the team (type 0): banner, cover tag, prices, rating, purchase limit and
     * expiry. Every optional part sets its visibility in both branches, so a recycled holder never
     * keeps the state from a previous team.
     */
    public static class DetailViewHolder extends BaseListAdapter.BaseViewHolder2 {
        @BindView(R.id.ccb_list)
        public Banner<Image, ImageBannerAdapter> ccbList;
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_original_price)
        public TextView tvOriginalPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.tv_rating)
        public TextView tvRating;
        @BindView(R.id.v_divider1)
        public View vDivider1;
        @BindView(R.id.iv_limit)
        public ImageView ivLimit;
        @BindView(R.id.tv_limit)
        public TextView tvLimit;
        @BindView(R.id.ic_date)
        public ImageView icDate;
        @BindView(R.id.tv_date)
        public TextView tvDate;


        /**
         * Zero is the itemType value that selects this holder in both switches.
         */
        public static final int TYPE = 0;

        DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_team_detail);
        }

        void bind(TeamItem item) {
            Context context = itemView.getContext();
            NorbeZoTeam team = item.team;
            // A new banner adapter is built on every bind from the team's image list. A null list
            // throws NullPointerException at the size check below.
            ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(team.getImgList());
            // The banner height comes from the screen width. For example, 1080 px / 1.87 = 577.5,
            // which the int cast truncates to 577. The layout params are changed in place and
            // apply at the next layout pass.
            ccbList.getLayoutParams().height = (int) (AppUtils.getScreenWidth(context) / 1.87f);
            // setAdapter receives true, plus a circle indicator, only when there are two or more
            // images. An empty or single-image list takes the else branch, which passes false and
            // adds no indicator.
            if (team.getImgList().size() > 1) {
                ccbList.setAdapter(bannerAdapter, true).setIndicator(new CircleIndicator(context));
                // The indicator width of 7 dp is converted to pixels once and used for both the
                // normal and the selected width.
                int indicatorW = (int) AppUtils.dpToPx(context, 7.0f);
                ccbList.setIndicatorWidth(indicatorW, indicatorW);
                ccbList.setIndicatorNormalColor(Color.parseColor("#88606060"));
                ccbList.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.main));
            } else {
                ccbList.setAdapter(bannerAdapter, false);
            }
            // TextUtils.isEmpty treats null and "" the same way, so either value hides the cover
            // tag.
            if (TextUtils.isEmpty(team.getTag_image())) {
                sdvCover.setVisibility(View.GONE);
            } else {
                DeepLinkUtils.loadImageWithRetry(sdvCover, team.getTag_image());
                sdvCover.setVisibility(View.VISIBLE);
            }
            tvTeamName.setText(team.getProduct());
            // The span covers index 0 up to 1, which is only the currency sign. The sign is drawn
            // at 14 sp while the number keeps the TextView's own size.
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder().append("฿ ").append(AppUtils.formatFloat(team.getTeam_price()));
            priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(itemView.getContext(), 14.0f)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(priceBuilder);
            // The comparison is strict. For example, a market price of 120 against a team price of
            // 99 shows a struck-through original price, but 99 against 99 hides it.
            if (team.getMarket_price() > team.getTeam_price()) {
                // setFlags replaces the paint's whole flag set with these two flags rather than
                // adding them to the existing ones.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setText(MessageBuilders.newBuilder("฿ ").append(AppUtils.formatFloat(team.getMarket_price())).toString());
                tvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(team.getDiscount())) {
                tvDiscount.setText(team.getDiscount());
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            tvDuration.setText(team.getDuration());
            // A score of zero or less hides the rating bar, its text and the divider before them.
            // Concatenating with "" prints the score in Java's default format for its type.
            if (team.getScore() > 0) {
                rating.setRating(team.getScore());
                tvRating.setText(team.getScore() + "");
                vDivider.setVisibility(View.VISIBLE);
                rating.setVisibility(View.VISIBLE);
                tvRating.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
                rating.setVisibility(View.GONE);
                tvRating.setVisibility(View.GONE);
            }
            // The outer test shows vDivider1 when at least one of the two texts is present, and
            // each inner block handles its own row. For example, an empty limit text with an
            // expiry text shows only the date row and the divider.
            if (!TextUtils.isEmpty(team.getUser_every_buy_limit_text()) || !TextUtils.isEmpty(team.getExpired_day_text())) {
                if (!TextUtils.isEmpty(team.getUser_every_buy_limit_text())) {
                    tvLimit.setText(team.getUser_every_buy_limit_text());
                    ivLimit.setVisibility(View.VISIBLE);
                    tvLimit.setVisibility(View.VISIBLE);
                } else {
                    ivLimit.setVisibility(View.GONE);
                    tvLimit.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(team.getExpired_day_text())) {
                    tvDate.setText(team.getExpired_day_text());
                    icDate.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.VISIBLE);
                } else {
                    icDate.setVisibility(View.GONE);
                    tvDate.setVisibility(View.GONE);
                }
                vDivider1.setVisibility(View.VISIBLE);
            } else {
                vDivider1.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Header row for the promotion list (type 1). It stores the item and listener from bind so
     * that a click can pass them on.
     */
    public static class PromotionTitleViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        static final int TYPE = 1;
        public interface PromotionTitleListener {
        }

        public TeamItem item;
        public PromotionTitleListener listener;

        PromotionTitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_promotion_title);
            // Fake bold is set on the paint once, in the constructor. It persists across every
            // later bind of this reused holder.
            tvTitle.getPaint().setFakeBoldText(true);
        }

        void bind(TeamItem item, PromotionTitleListener listener) {
            this.item = item;
            this.listener = listener;
            // The title is the resource string followed by the promotion count in brackets, so
            // three promotions append " (3)". A null promotion list throws NullPointerException.
            tvTitle.setText(itemView.getResources().getString(R.string.product_promotion) + " (" + item.team.getPromotionList().size() + ")");
        }

        /**
         * When a listener is bound, onPromotionTitleClicked receives this holder for the title
         * row. The promotion row passes null in its place.
         */
        @OnClick(R.id.ll_root)
        public void onClRootClicked() {
            // The listener must be the NorbeZoTeamDetailActivity itself; any other
            // PromotionTitleListener throws ClassCastException here.
            if (listener != null) {
                ((NorbeZoTeamDetailActivity)listener).onPromotionTitleClicked(this, item);
            }
        }
    }

    /**
     * One promotion entry (type 2). It takes the same PromotionTitleListener type as the title row
     * and reports its clicks through the same activity method.
     */
    public static class PromotionViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_tag)
        public TextView tvTag;
        @BindView(R.id.tv_promotion)
        public TextView tvPromotion;
        static final int TYPE = 2;

        public TeamItem item;
        public PromotionTitleViewHolder.PromotionTitleListener listener;

        PromotionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_promotion);
            // As in the title row, the tag is made bold once when the holder is created, not on
            // each bind.
            tvTag.getPaint().setFakeBoldText(true);
        }

        void bind(TeamItem item, PromotionTitleViewHolder.PromotionTitleListener listener) {
            this.item = item;
            this.listener = listener;
            // This row reads item.promotion rather than the team's promotion list, so every
            // promotion row must carry its own NorbeZoPromotion.
            NorbeZoPromotion promotion = item.promotion;
            // tag background depends on the promotion kind
            switch (promotion.getEventType()) {
                // A String switch compares with equals, so case matters, and a null event type
                // throws NullPointerException. Other kinds go back to the layout's tag, which has no background.
                case "BuyNGetN":
                    tvTag.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.main));
                    break;
                case "reduce":
                    tvTag.setBackgroundColor(0xe66753a3);
                    break;
                case "gift":
                    tvTag.setBackgroundColor(0xe6f73173);
                    break;
                default:
                    tvTag.setBackground(null);
                    break;
            }
            // The tag and title text are set after the switch, whatever the event type.
            tvTag.setText(promotion.getEventTag());
            tvPromotion.setText(promotion.getTitle());
        }

        @OnClick(R.id.ll_root)
        public void onClRootClicked() {
            // Passing null as the holder marks this call as coming from a promotion row rather
            // than the title row.
            if (listener != null) {
                ((NorbeZoTeamDetailActivity)listener).onPromotionTitleClicked(null, item);
            }
        }
    }

    /**
     * Shop row (type 3): name, address, up to two phone numbers and a link to branch stores. The
     * click handlers read the team from the activity, not from the bound item.
     */
    public static class ShopViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_shop_name)
        public TextView tvShopName;
        @BindView(R.id.tv_location)
        public TextView tvLocation;
        @BindView(R.id.iv_tel)
        public ImageView ivTel;
        @BindView(R.id.tv_tel)
        public TextView tvTel;
        @BindView(R.id.iv_phone)
        public ImageView ivPhone;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;
        @BindView(R.id.ll_show_more)
        public LinearLayout llShowMore;
        @BindView(R.id.tv_show_more)
        public TextView tvShowMore;
        static final int TYPE = 3;

        public interface ShopListener {
        }

        public TeamItem item;
        public ShopListener listener;

        ShopViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop);
        }

        void bind(TeamItem item, ShopListener listener) {
            this.item = item;
            this.listener = listener;
            NorbeZoTeam team = item.team;
            // The row assumes the team has shop details. A null getShopDetail() throws
            // NullPointerException on the next line.
            NorbeZoShop shopDetail = team.getShopDetail();
            tvShopName.setText(shopDetail.getName());
            tvLocation.setText(shopDetail.getAddress());
            // The landline and mobile number each control their own icon and text, so either one
            // can show without the other.
            if (!TextUtils.isEmpty(shopDetail.getLandline_phone())) {
                tvTel.setText(shopDetail.getLandline_phone());
                ivTel.setVisibility(View.VISIBLE);
                tvTel.setVisibility(View.VISIBLE);
            } else {
                ivTel.setVisibility(View.GONE);
                tvTel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopDetail.getPhone())) {
                tvPhone.setText(shopDetail.getPhone());
                ivPhone.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                ivPhone.setVisibility(View.GONE);
                tvPhone.setVisibility(View.GONE);
            }
            // The link appears only for more than one related shop. For example, a count of 4
            // fills the format string with 4, while 1 or 0 hides the whole link. String.format
            // uses the default locale.
            if (team.getRelatedShopCount() > 1) {
                tvShowMore.setText(String.format(itemView.getResources().getString(R.string.team_show_more_branch_stores), team.getRelatedShopCount()));
                llShowMore.setVisibility(View.VISIBLE);
            } else {
                llShowMore.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ll_show_more)
        public void onLlShowMoreClicked() {
            // The shop and team ids come from activity.team, not this.item. The dialog therefore
            // follows whatever team the activity holds at click time.
            if (listener != null) {
                NorbeZoTeamDetailActivity activity = (NorbeZoTeamDetailActivity) listener;
                String shopId = activity.team.getCurrentShopId();
                String teamId = activity.team.getId();
                NorbeZoBranchStoresDialogFragment dialogFragment = new NorbeZoBranchStoresDialogFragment();
                Bundle bundle = new Bundle();
                // The arguments are stored under the plain string keys "shopId" and "teamId", so
                // the dialog has to read those same names.
                bundle.putString("shopId", shopId);
                bundle.putString("teamId", teamId);
                dialogFragment.setArguments(bundle);
                // The dialog is shown with a null tag. Every click that gets through creates and
                // shows a new dialog instance.
                dialogFragment.show(activity.getSupportFragmentManager(), null);
            }
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                NorbeZoTeamDetailActivity activity = (NorbeZoTeamDetailActivity) listener;
                // The intent is built with the application context but started through the
                // activity. It opens the activity team's current shop, not a shop taken from the
                // bound item.
                activity.startActivity(NorbeZoShopDetailActivity.newIntent(activity.getApplicationContext(), activity.team.getCurrentShopId()));
            }
        }
    }

    /**
     * Foldable row, type 11. It nests another NorbeZoTeamDetailAdapter, so its children may use
     * any of the item types above.
     */
    public static class FoldDetailViewHolder extends BaseViewHolder2 {
        /**
         * ButterKnife fills this field before the constructor body runs, which the constructor
         * relies on when it configures rv.
         */
        @BindView(R.id.rv)
        public RecyclerView rv;
        /**
         * Eleven is the itemType value that selects this holder. Type 9 is not listed, so it falls
         * back to the comment row.
         */
        static final int TYPE = 11;

        public interface FoldDetailListener {
        }

        public TeamItem item;
        public FoldDetailListener listener;
        // nested adapter showing the folded detail items
        public NorbeZoTeamDetailAdapter adapter;

        FoldDetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_fold_detail);
            // The nested list gets its own vertical layout manager and its own instance of this
            // adapter. The adapter is created once per holder and reused on every bind.
            rv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            rv.setAdapter(adapter = new NorbeZoTeamDetailAdapter());
            // post runs the FoldDetailRunnable later on the UI thread, not during construction. It
            // receives this holder and the outer parent.
            rv.post(new FoldDetailRunnable(this, parent));
        }

        void bind(TeamItem item, FoldDetailListener listener) {
            this.item = item;
            this.listener = listener;
            // The child list is assigned without copying, and notifyDataSetChanged rebinds every
            // nested row. Nested rows read the nested adapter's listener fields, which are not
            // copied from the outer adapter here.
            adapter.items = item.children;
            adapter.notifyDataSetChanged();
        }

        @OnClick(R.id.ll_more)
        public void onLlMoreClicked() {
            // When a listener is bound, the activity receives this holder along with the fold
            // item, for example to work with the nested list.
            if (listener != null) {
                ((NorbeZoTeamDetailActivity) listener).onFoldDetailClicked(this, item);
            }
        }
    }


}
