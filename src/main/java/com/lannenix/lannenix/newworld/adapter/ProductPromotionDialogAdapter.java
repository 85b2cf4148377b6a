/*
 * Lists a product's promotions in a dialog, one text row per promotion. An arrow is shown and taps
 * are enabled only for promotions that have a URL. bindItem copies the adapter's callback and the
 * promotion into the holder and formats the tip with an optional grayed time. onLlRootClicked
 * treats the callback as the ProductPromotionDialogFragment and opens the promotion's deep link
 * with the promotion type, tip and time as extras.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.dialog.ProductPromotionDialogFragment;

import app.display.AppUtils;

/**
* 商品详情页-活动弹窗
*/
public class ProductPromotionDialogAdapter extends BaseListAdapter {

    /**
     * Set this before the list binds. Each holder gets a copy during bindItem, and clicks are
     * ignored while that copy is null.
     */
    public ViewHolder.PromotionCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    @Override
    public void bindItem(BaseViewHolder2 holder2, Object item) {
        Team.DataEntity.PromotionsEntity promotion = ((Team.DataEntity.PromotionsEntity) item);
        ViewHolder holder = (ViewHolder) holder2;
        holder.callback = callback;
        // The promotion is stored so that a tap uses the URL and texts of the row's current item.
        holder.promotion = promotion;
        if (!TextUtils.isEmpty(promotion.getTime())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(promotion.getEventTip());
            spannableStringBuilder.append(" ");
            // The span starts after the tip and its space, so only the time turns gray. A tip
            // "Sale" gives start 5.
            int position = spannableStringBuilder.length();
            spannableStringBuilder.append(promotion.getTime());

            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray_500)), position,
                    spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPromotion.setText(spannableStringBuilder);
        }else {
            holder.tvPromotion.setText(promotion.getEventTip());
        }
        // Both branches set visibility and clickability, so a recycled row never keeps the
        // previous promotion's arrow or tap state.
        if (!TextUtils.isEmpty(promotion.getUrl())) {
            holder.ivEnter.setVisibility(View.VISIBLE);
            holder.llRoot.setClickable(true);
        } else {
            holder.ivEnter.setVisibility(View.GONE);
            // Making the root unclickable stops it from receiving taps, so rows without a URL do
            // nothing when tapped.
            holder.llRoot.setClickable(false);
        }
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ll_root)
        public LinearLayout llRoot;
        @BindView(R.id.tv_promotion)
        public TextView tvPromotion;
        @BindView(R.id.iv_enter)
        public ImageView ivEnter;
        public PromotionCallback callback;
        public Team.DataEntity.PromotionsEntity promotion;
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_promotion_dialog);
        }

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            if (callback != null) {
                Fragment fragment = (ProductPromotionDialogFragment) callback;
                // A non-empty URL enables the row, but it must also pass isValidUrl here. A URL
                // that is non-empty but invalid leaves the tap without effect.
                if (AppUtils.isValidUrl(promotion.getUrl())) {
                    Intent intent = DeepLinkUtils.getIntentFromUrl(promotion.getUrl(), fragment.getContext());
                    // getIntentFromUrl may return null, and in that case nothing is started.
                    if (intent != null) {
                        // freeFare == 1 maps to promotion type 0, everything else to 1
                        intent.putExtra("promotionType", promotion.getFreeFare() == 1 ? 0 : 1);
                        intent.putExtra("eventTip", promotion.getEventTip());
                        intent.putExtra("time", promotion.getTime());
                        fragment.startActivity(intent);
                    }
                }
            }
        }

        // Implemented by the dialog fragment that shows this list
        public interface PromotionCallback {
        }
    }
}
