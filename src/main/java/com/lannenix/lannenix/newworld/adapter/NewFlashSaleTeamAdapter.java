/*
 * Shows a flash-sale module as cards in a RecyclerView, picking the card layout from each
 * ModuleItem's type: 0 to 2 are product cards with different layouts, 3 is a service card with a
 * buy button, and any other value is a "more" card. onCreateViewHolder and bindItem must agree on
 * this mapping, because bindItem casts the holder by item.type. bindItem copies the adapter's
 * listener and the item into the holder; the click handlers later read both, casting the listener
 * to HomeModuleAdapter.HomeFlashSaleClickListener to reach its adapter's context, fragment and
 * page type.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.display.AppUtils;
import app.home.adapter.HomeModuleAdapter;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.ui.model.ModuleItem;
import app.ui.util.MessageBuilders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.rebuild.widget.ShadowView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class NewFlashSaleTeamAdapter extends BaseListAdapter {

    /**
     * The view type is the item's own type field, so an item of a type outside 0 to 3 gets a
     * MoreViewHolder; an element that is not a ModuleItem throws ClassCastException.
     */
    @Override
    public int getItemType(Object item) {
        return ((ModuleItem) item).type;
    }

    /**
     * Handed to each holder at bind time, so a listener set later reaches a holder only when it is
     * bound again.
     */
    public ActionListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object itemData) {
        final ModuleItem item = (ModuleItem) itemData;
        // item.type picks the branch; the cast below succeeds only because getItemType returned
        // the same value when the holder was created.
        switch (item.type) {
            case 0: {
                ProductOneViewHolder h = (ProductOneViewHolder) holder;
                // Listener and item are stored on the holder so the click handlers act on the item
                // of the current binding, not the one the holder was first created for.
                h.listener = listener;
                h.item = item;
                // item.weight is truncated to an int and used as the card width, e.g. 180.7
                // becomes 180.
                h.clRoot.getLayoutParams().width = (int) item.weight;
                TeamEntity team = item.team;
                DeepLinkUtils.loadImage(h.psdv.sdv, team.getImage1());
                h.psdv.setTagImage(team.getTag_type(), team.getTag_img());
                h.psdv.setSoldOutTag(team.getStatus());
                h.psdv.setFreeGetTeam(team.getSend_team());
                h.tvTitle.setText(team.getProduct());
                // A non-blank getUnknowPrice string is shown as is; otherwise the team price is
                // formatted, e.g. no such string and a team price of 99 gives "฿" followed by
                // formatFloat's text for 99.
                String price = team.getUnknowPrice();
                SpannableStringBuilder sb = new SpannableStringBuilder()
                        .append("฿")
                        .append(AppUtils.isNotBlank(price) ? price :
                                AppUtils.formatFloat(team.getTeam_price()));
                // The span covers only index 0 to 1, the currency sign, so only the sign is forced
                // to 14sp and the number keeps the TextView's own size.
                sb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(h.itemView.getContext(), 14.0F)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                h.tvPrice.setText(sb);
                // The market price is shown, struck through, only when it exceeds the team price;
                // an equal or lower price hides it.
                if (team.getMarket_price() > team.getTeam_price()) {
                    // setFlags replaces the paint's flags instead of adding to them, leaving
                    // strike-through and anti-aliasing as the only ones set.
                    h.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    h.tvMarketPrice.setText(MessageBuilders.newBuilder("฿ ").append(AppUtils.formatFloat(team.getMarket_price())).toString());
                    h.tvMarketPrice.setVisibility(View.VISIBLE);
                } else {
                    h.tvMarketPrice.setVisibility(View.GONE);
                }
                // An empty or null discount hides the badge with GONE, so its space collapses; a
                // recycled holder that showed a discount is reset this way too.
                if (!TextUtils.isEmpty(team.getDiscount())) {
                    h.tvDiscount.setText(team.getDiscount());
                    h.tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    h.tvDiscount.setVisibility(View.GONE);
                }
                break;
            }
            // Type 1 repeats type 0 except for a 12sp currency sign and no market price row.
            case 1: {
                ProductTwoViewHolder h = (ProductTwoViewHolder) holder;
                h.listener = listener;
                h.item = item;
                h.clRoot.getLayoutParams().width = (int) item.weight;
                TeamEntity team = item.team;
                DeepLinkUtils.loadImage(h.psdv.sdv, team.getImage1());
                h.psdv.setTagImage(team.getTag_type(), team.getTag_img());
                h.psdv.setSoldOutTag(team.getStatus());
                h.psdv.setFreeGetTeam(team.getSend_team());
                h.tvTitle.setText(team.getProduct());
                String price = team.getUnknowPrice();
                SpannableStringBuilder sb = new SpannableStringBuilder()
                        .append("฿")
                        .append(AppUtils.isNotBlank(price) ? price :
                                AppUtils.formatFloat(team.getTeam_price()));
                sb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(h.itemView.getContext(), 12.0F)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                h.tvPrice.setText(sb);
                if (!TextUtils.isEmpty(team.getDiscount())) {
                    h.tvDiscount.setText(team.getDiscount());
                    h.tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    h.tvDiscount.setVisibility(View.GONE);
                }
                break;
            }
            // Type 2 binds like type 1, but sizes its PercentLinearLayout root instead of a
            // ConstraintLayout.
            case 2: {
                ProductThreeViewHolder h = (ProductThreeViewHolder) holder;
                h.listener = listener;
                h.item = item;
                h.pllRoot.getLayoutParams().width = (int) item.weight;
                TeamEntity team = item.team;
                DeepLinkUtils.loadImage(h.psdv.sdv, team.getImage1());
                h.psdv.setTagImage(team.getTag_type(), team.getTag_img());
                h.psdv.setSoldOutTag(team.getStatus());
                h.psdv.setFreeGetTeam(team.getSend_team());
                h.tvTitle.setText(team.getProduct());
                String price = team.getUnknowPrice();
                SpannableStringBuilder sb = new SpannableStringBuilder()
                        .append("฿")
                        .append(AppUtils.isNotBlank(price) ? price :
                                AppUtils.formatFloat(team.getTeam_price()));
                sb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(h.itemView.getContext(), 12.0F)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                h.tvPrice.setText(sb);
                if (!TextUtils.isEmpty(team.getDiscount())) {
                    h.tvDiscount.setText(team.getDiscount());
                    h.tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    h.tvDiscount.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                ServiceOneViewHolder h = (ServiceOneViewHolder) holder;
                h.listener = listener;
                h.item = item;
                h.clRoot.getLayoutParams().width = (int) item.weight;
                NorbeZoTeam team = item.norbeZoTeam;
                // Type 3 reads item.norbeZoTeam rather than item.team, so that field must be
                // filled for service items.
                h.bdiv.setImages(team.getImage().getImg(), team.getTag_image());
                h.tvTitle.setText(team.getProduct());
                // Unlike types 0 to 2, the price never uses a getUnknowPrice text; it is always
                // the formatted team price.
                SpannableStringBuilder sb = new SpannableStringBuilder()
                        .append("฿")
                        .append(AppUtils.formatFloat(team.getTeam_price()));
                sb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(h.itemView.getContext(), 14.0F)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                h.tvPrice.setText(sb);
                if (!TextUtils.isEmpty(team.getDiscount())) {
                    h.tvDiscount.setText(team.getDiscount());
                    h.tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    h.tvDiscount.setVisibility(View.GONE);
                }
                // Without a duration prefix the time icon and text become INVISIBLE, not GONE, so
                // the row keeps its space and the card layout does not shift.
                if (!TextUtils.isEmpty(team.getDuration_prefix())) {
                    h.tvTime.setText(team.getDuration_prefix());
                    h.tvTime.setVisibility(View.VISIBLE);
                    h.ivTime.setVisibility(View.VISIBLE);
                } else {
                    h.tvTime.setVisibility(View.INVISIBLE);
                    h.ivTime.setVisibility(View.INVISIBLE);
                }
                // Every buy state uses the same 6dp radius and a shadow offset 4dp straight down;
                // only the colors passed to setShadow change.
                final float shadowRadius = AppUtils.dpToPx(h.itemView.getContext(), 6.0F);
                final float shadowDx = 0;
                final float shadowDy = AppUtils.dpToPx(h.itemView.getContext(), 4.0F);
                // Status 0 is the only buyable state and the only one using the main theme color;
                // 1 and 2 show sold-out and coming-soon texts, and all non-zero statuses disable
                // the button with the same shadow colors.
                switch (team.getBuy_btn_status()) {
                    case 1: {
                        h.tvBuy.setText(R.string.sold_out);
                        h.tvBuy.setEnabled(false);
                        h.sdvBuy.setShadow(-6710887,
                                shadowRadius, shadowDx, shadowDy, 1503238553);
                        break;
                    }
                    case 2: {
                        h.tvBuy.setText(R.string.coming_soon);
                        h.tvBuy.setEnabled(false);
                        h.sdvBuy.setShadow(-6710887,
                                shadowRadius, shadowDx, shadowDy, 1503238553);
                        break;
                    }
                    case 0: {
                        h.tvBuy.setText(R.string.buy_now);
                        h.tvBuy.setEnabled(true);
                        h.sdvBuy.setShadow(ContextCompat.getColor(h.itemView.getContext(), R.color.main),
                                shadowRadius, shadowDx, shadowDy, 787951987);
                        break;
                    }
                    // Any status other than 0, 1 or 2, e.g. 5, lands here and disables buying;
                    // since every branch sets text, enabled state and shadow, a recycled holder
                    // never keeps an earlier button state.
                    default: {
                        h.tvBuy.setText(R.string.not_for_sale);
                        h.tvBuy.setEnabled(false);
                        h.sdvBuy.setShadow(-6710887,
                                shadowRadius, shadowDx, shadowDy, 1503238553);
                    }
                }
                break;
            }
            // The more card shows no item data; it keeps the item and listener only for its click
            // handler.
            default: {
                MoreViewHolder h = (MoreViewHolder) holder;
                h.listener = listener;
                h.item = item;
                break;
            }
        }
    }

    /**
     * Set this before items are bound, since holders bound earlier keep the old value; anything
     * other than a HomeModuleAdapter.HomeFlashSaleClickListener makes holder clicks throw
     * ClassCastException.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must map types exactly as bindItem does; any type outside 0 to 3 yields the more card,
        // matching bindItem's default branch.
        switch (viewType) {
            case 0: {
                return new ProductOneViewHolder(parent);
            }
            case 1: {
                return new ProductTwoViewHolder(parent);
            }
            case 2: {
                return new ProductThreeViewHolder(parent);
            }
            case 3: {
                return new ServiceOneViewHolder(parent);
            }
            default: {
                return new MoreViewHolder(parent);
            }
        }
    }

    /**
     * Has no methods. Holders cast it to HomeModuleAdapter.HomeFlashSaleClickListener to reach
     * onItemClicked and its adapter fields.
     */
    public interface ActionListener {
    }

    /**
     * Card used for every type outside 0 to 3; its only action is opening the module's view-all
     * URL.
     */
    public static class MoreViewHolder extends BaseViewHolder2 {
        public ActionListener listener;
        public ModuleItem item;

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            // With no listener the tap does nothing; there is no fallback navigation.
            if (listener != null) {
                HomeModuleAdapter.HomeFlashSaleClickListener clickListener =
                        (HomeModuleAdapter.HomeFlashSaleClickListener) listener;
                // Navigation comes first, then the click is logged with the adapter's page type,
                // the module's related id, its module type text and module id, with null for the
                // last two values.
                DeepLinkUtils.openUrl(clickListener.adapter.context2, item.module.getViewAllUrl());
                String pageName = clickListener.adapter.pageType;
                String relatedId = item.module.getRelated_id();
                StringBuilder builder = new StringBuilder();
                AppUtils.trackModuleClick(pageName, relatedId, MessageBuilders.appendModuleType(item.module, builder, ""),
                        item.module.getModule_id(), null, null);
            }
        }

        public MoreViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_flash_sale_team_more);
        }
    }

    /**
     * Card for type 0, the only product card with a market-price view.
     */
    public static class ProductOneViewHolder extends BaseViewHolder2 {
        @BindView(R.id.psdv)
        public ProductSimpleDraweeView psdv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_market_price)
        public TextView tvMarketPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;
        public ActionListener listener;
        public ModuleItem item;

        /**
         * Product cards hand the whole click to the listener's onItemClicked with the bound item;
         * this holder logs nothing itself.
         */
        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                ((HomeModuleAdapter.HomeFlashSaleClickListener) listener).onItemClicked(item);
            }
        }

        public ProductOneViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_flash_sale_product_one);
        }
    }

    /**
     * Card for type 1; same fields as type 0 minus the market price.
     */
    public static class ProductTwoViewHolder extends BaseViewHolder2 {
        @BindView(R.id.psdv)
        public ProductSimpleDraweeView psdv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;
        public ActionListener listener;
        public ModuleItem item;

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                ((HomeModuleAdapter.HomeFlashSaleClickListener) listener).onItemClicked(item);
            }
        }

        public ProductTwoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_flash_sale_product_two);
        }
    }

    /**
     * Card for type 2; its clickable root is a PercentLinearLayout, bound and sized through
     * pllRoot.
     */
    public static class ProductThreeViewHolder extends BaseViewHolder2 {
        @BindView(R.id.psdv)
        public ProductSimpleDraweeView psdv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.pll_root)
        public PercentLinearLayout pllRoot;
        public ActionListener listener;
        public ModuleItem item;

        @OnClick(R.id.pll_root)
        public void onPllRootClicked() {
            if (listener != null) {
                ((HomeModuleAdapter.HomeFlashSaleClickListener) listener).onItemClicked(item);
            }
        }

        public ProductThreeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_flash_sale_product_three);
        }
    }

    /**
     * Card for type 3, a service offer with a time row and a buy button; both the card and the
     * button are clickable.
     */
    public static class ServiceOneViewHolder extends BaseViewHolder2 {
        @BindView(R.id.bdiv)
        public NorbeZoImageView bdiv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.iv_time)
        public ImageView ivTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.sdv_buy)
        public ShadowView sdvBuy;
        @BindView(R.id.tv_buy)
        public TextView tvBuy;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;
        public ActionListener listener;
        public ModuleItem item;

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            // Opens the team detail screen for the team's current shop and id, then logs the click
            // with the team id as its last value, turned into a string by the "" + concatenation.
            if (listener != null) {
                HomeModuleAdapter.HomeFlashSaleClickListener clickListener =
                        (HomeModuleAdapter.HomeFlashSaleClickListener) listener;
                NorbeZoTeam team = item.norbeZoTeam;
                Context context = clickListener.adapter.context2;
                context.startActivity(NorbeZoTeamDetailActivity.newIntent(context, team.getCurrentShopId(), team.getId()));
                String pageName = clickListener.adapter.pageType;
                String relatedId = item.module.getRelated_id();
                StringBuilder builder = new StringBuilder();
                AppUtils.trackModuleClick(pageName, relatedId, MessageBuilders.appendModuleType(item.module, builder, ""),
                        item.module.getModule_id(), null, "" + team.getId());
            }
        }

        @OnClick(R.id.tv_buy)
        public void onTvBuyClicked() {
            if (listener != null) {
                HomeModuleAdapter.HomeFlashSaleClickListener clickListener =
                        (HomeModuleAdapter.HomeFlashSaleClickListener) listener;
                // Users who are not logged in are sent to login and nothing else happens here;
                // they must tap buy again afterwards.
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.goToLogin(clickListener.adapter.context2);
                } else {
                    NorbeZoTeam team = item.norbeZoTeam;
                    // Several branch stores: let the user pick one first
                    if (team.getRelatedShopCount() > 1) {
                        // The branch picker is shown through the adapter fragment's child fragment
                        // manager, so that fragment must be attached; no tag is given.
                        NorbeZoBranchStoresDialogFragment.newInstanceForTeam(team.getCurrentShopId(), team.getId(), "carts")
                                .show(clickListener.adapter.fragment.getChildFragmentManager(), null);
                    } else {
                        // With one related shop or none, the order confirm screen opens directly
                        // for the current shop, carrying the same team price the card shows.
                        Intent intent = NorbeZoOrderConfirmActivity.getStartIntent(clickListener.adapter.context2,
                                team.getId(), team.getTeam_price(), team.getCurrentShopId());
                        clickListener.adapter.context2.startActivity(intent);
                    }
                }
            }
        }

        public ServiceOneViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_flash_sale_service_one);
            // bdiv and tvPrice are used right after super returns, so the superclass constructor
            // must already have bound the views; this setup runs once per holder, not on every
            // bind.
            final int radius = (int) AppUtils.dpToPx(parent.getContext(), 6.0F);
            bdiv.setCornerRadii(radius, radius, radius, radius);
            // Fake bold is set on the price paint once here and never reset in bindItem, so it
            // persists across rebinds.
            tvPrice.getPaint().setFakeBoldText(true);
        }
    }
}
