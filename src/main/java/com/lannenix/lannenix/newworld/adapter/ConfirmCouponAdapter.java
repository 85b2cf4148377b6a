/*
 * Shows the coupons a user can pick on the confirm screen and turns a tap into a new selection
 * sent to the activity. bindItem fills a recycled holder from a CouponModule: an optional logo and
 * title, and a large value label built per coupon type. It also sets the condition and stacking
 * texts, an optional tip, a collapsible platform and limitation section, and either a selected
 * mark or an unavailable label. The holder keeps the module and listener from the last bind. Its
 * row click reads the activity's current comma-separated coupon id list, adds or removes this
 * coupon's cid, and passes the new list to applyCoupon.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.display.AppUtils;
import app.payment.adapter.CouponExpandListener;
import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.newworld.activity.UseCouponOrPromoCodeActivity;

/**
 * Holders are made by onCreateViewHolder and filled by bindItem; item objects must be CouponModule
 * instances or the cast in bindItem fails.
 */
public class ConfirmCouponAdapter extends BaseListAdapter {
    /**
     * Copied into each holder on every bind. The click handler casts it to
     * UseCouponOrPromoCodeActivity, so it must be that activity for row taps to do anything but
     * fail.
     */
    public ViewHolder.CouponItemListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 baseHolder, Object item) {
        CouponModule module = (CouponModule) item;
        ViewHolder holder = (ViewHolder) baseHolder;
        // Both are reassigned on every bind because a recycled holder still carries the previous
        // row's module and listener.
        holder.module = module;
        holder.listener = itemListener;

        // 商品
        if (!TextUtils.isEmpty(module.getCoupon_logo())) {
            // The logo's presence controls the title too: an item without a logo hides both the
            // image and the title.
            DeepLinkUtils.loadImageWithRetry(holder.sdvProductImg, module.getCoupon_logo());
            holder.tvTitle.setText(module.getCoupon_title());
            holder.sdvProductImg.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.sdvProductImg.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
        }
        // 优惠券类型
        holder.itemView.getContext().getResources();
        // Fake bold is set on the paint because the label text is replaced below and may be a
        // span, so a text style isn't relied on.
        holder.tvCouponType.getPaint().setFakeBoldText(true);
        boolean isFreeGift = false;
        // Only type 3 sets isFreeGift, so the gift image below appears for free-gift coupons
        // alone.
        switch (module.getCoupon_type()) {
            case 0: // 现金券
                holder.tvCouponType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // The text is the baht sign followed by the formatted amount, for example "฿50" if
                // formatFloat gives "50". The span over 0..1 shrinks just the sign to 14sp, while
                // the number keeps the 24sp size.
                SpannableStringBuilder spannable = new SpannableStringBuilder(
                        MessageBuilders
                                .newBuilder("฿")
                                .append(AppUtils.formatFloat(module.getMoney()))
                                .toString());
                spannable.setSpan(new AbsoluteSizeSpan(
                                AppUtils.spToPxInt(holder.itemView.getContext(), 14)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvCouponType.setText(spannable);
                break;
            case 1: // 折扣券
                holder.tvCouponType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // For a discount formatted as "15", the text is "15% OFF", which has 7 characters.
                // The span runs from 7-5=2 to 7 and covers "% OFF", so only the number stays at
                // 24sp.
                SpannableStringBuilder spannableDiscount = new SpannableStringBuilder(
                        AppUtils.formatFloat(module.getDiscount()) + "% OFF");
                spannableDiscount.setSpan(new AbsoluteSizeSpan(
                                AppUtils.spToPxInt(holder.itemView.getContext(), 14)),
                        spannableDiscount.length() - 5, spannableDiscount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvCouponType.setText(spannableDiscount);
                break;
            case 2: // 包邮券
                // Text-only types use 20sp, smaller than the 24sp amount and discount labels.
                holder.tvCouponType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                holder.tvCouponType.setText(R.string.free_shipping);
                break;
            case 3: // 赠品券
                holder.tvCouponType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                holder.tvCouponType.setText(R.string.free_gift);
                isFreeGift = true;
                // 赠品图片 只有第一张
                DeepLinkUtils.loadImageWithRetry(holder.sdvFreeGift, module.getTeamDetail().getImage1());
                break;
        }

        // Set after the switch for every type, so a recycled holder that last showed a gift hides
        // the image again.
        holder.sdvFreeGift.setVisibility(isFreeGift ? View.VISIBLE : View.GONE);

        // 优惠券条件
        holder.tvCouponConditions.setText(module.getAvailText());

        // 优惠券叠加条件
        if (!TextUtils.isEmpty(module.getMulti_use_text())) {
            holder.tvCouponSuperposition.setText(module.getMulti_use_text());
            holder.tvCouponSuperposition.setVisibility(View.VISIBLE);
        } else {
            holder.tvCouponSuperposition.setVisibility(View.GONE);
        }

        // The warning icon and its text are shown or hidden together.
        if (!TextUtils.isEmpty(module.getTip())) {
            holder.ivTips.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(module.getTip());
        } else {
            holder.ivTips.setVisibility(View.GONE);
            holder.tvTips.setVisibility(View.GONE);
        }

        // 有效期
        holder.tvCouponTime.setText(module.getPeriodText());

        // 平台和描述
        holder.tvCouponPlatform.setText(module.getPlatform_text());
        // Both texts are always filled in; the expand state below only decides whether they are
        // shown.
        holder.tvCouponLimitation.setText(module.getDesc());
        // 展开收起
        if (module.getExpand() == 0) {
            holder.ivCouponMore.setImageResource(R.drawable.ic_coupon_down);
            holder.tvCouponPlatform.setVisibility(View.GONE);
            holder.tvCouponLimitation.setVisibility(View.GONE);
        } else {
            holder.ivCouponMore.setImageResource(R.drawable.ic_coupon_up);
            holder.tvCouponPlatform.setVisibility(View.VISIBLE);
            holder.tvCouponLimitation.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind ties the taps to this holder and its current module; all
        // four views share it, so tapping any of them toggles the same section.
        CouponExpandListener couponExpandListener = new CouponExpandListener(
                holder, module);
        holder.tvCouponTime.setOnClickListener(couponExpandListener);
        holder.ivCouponMore.setOnClickListener(couponExpandListener);
        holder.tvCouponPlatform.setOnClickListener(couponExpandListener);
        holder.tvCouponLimitation.setOnClickListener(couponExpandListener);

        // 已选/不可用
        if (module.getCanUse() == 1) {
            holder.ivSelected.setSelected(module.getSelected() == 1);
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.tvUnavailable.setVisibility(View.GONE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.tvUnavailable.setVisibility(View.VISIBLE);
        }
        // 是否recommend
        holder.tvRecommend.setVisibility(module.getRecommended() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates item_order_coupon_confirm; the annotated fields are filled by the matching binding
     * class, and module and listener are set in bindItem.
     */
    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ll_root_couponItem)
        public ConstraintLayout rl_couponItem;
        @BindView(R.id.sdv_coupon_img)
        public SimpleDraweeView sdvProductImg;
        @BindView(R.id.tv_coupon_name)
        public TextView tvTitle;
        @BindView(R.id.tv_coupon_type)
        public TextView tvCouponType;
        @BindView(R.id.sdv_coupon_free_gift)
        public SimpleDraweeView sdvFreeGift;
        @BindView(R.id.tv_coupon_content)
        public TextView tvCouponConditions; // 优惠券条件
        @BindView(R.id.tv_coupon_superposition)
        public TextView tvCouponSuperposition; // 可与该商品XXXX优惠券共同使用
        @BindView(R.id.tv_coupon_time)
        public TextView tvCouponTime;
        @BindView(R.id.iv_coupon_more)
        public ImageView ivCouponMore;
        @BindView(R.id.tv_coupon_platform)
        public TextView tvCouponPlatform; // 限购平台
        @BindView(R.id.tv_coupon_limitation)
        public TextView tvCouponLimitation; // 限购描述
        @BindView(R.id.iv_coupon_superposition_warm)
        public ImageView ivTips;
        @BindView(R.id.tv_coupon_superposition_warm)
        public TextView tvTips;
        @BindView(R.id.tv_unavailable)
        public TextView tvUnavailable;
        @BindView(R.id.iv_order_coupon_selected)
        public ImageView ivSelected;
        @BindView(R.id.tv_coupon_confirm_recommend)
        public TextView tvRecommend;

        public CouponModule module;
        public CouponItemListener listener;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_coupon_confirm);
        }

        /**
         * Ignored until bindItem has set a listener, and ignored for coupons whose canUse isn't 1.
         */
        @OnClick(R.id.ll_root_couponItem)
        public void onLlRootCouponItemClicked() {
            if (listener != null) {
                UseCouponOrPromoCodeActivity activity = (UseCouponOrPromoCodeActivity) listener;
                if (module.getCanUse() == 1) {
                    // The activity's couponCid is the list of currently selected ids joined by
                    // commas; it must be non-null because it is split and appended without a
                    // check.
                    String[] cids = activity.couponData.getCouponCid().split(",");
                    StringBuilder builder = new StringBuilder();
                    // Deselecting with couponCid "a,b,c" and this cid "b" keeps "a" and "c", which
                    // gives "a,c," with a trailing comma.
                    if (module.getSelected() == 1) {
                        // deselect: keep every other selected coupon id
                        for (String cid : cids) {
                            if (!cid.equals(module.getCid())) {
                                builder.append(cid);
                                builder.append(",");
                            }
                        }
                    } else {
                        // select: append this coupon id to the current ones
                        builder.append(activity.couponData.getCouponCid());
                        builder.append(",");
                        builder.append(module.getCid());
                    }
                    // The holder never changes module.selected itself, so the mark on this row
                    // changes only when bindItem runs again with new data.
                    activity.applyCoupon("", builder.toString(), 0);
                }
            }
        }

        /**
         * Has no methods; it only types the listener fields, and the click code casts the value to
         * a concrete class.
         */
        public interface CouponItemListener {
        }
    }
}
