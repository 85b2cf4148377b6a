/*
 * Shows the gift promotions of a product in a dialog, with one row per promotion and a horizontal
 * list of gift products inside each row. The outer bindItem copies the adapter's callback and the
 * promotion into the row holder, then hands the promotion's gift list to the row's own nested
 * adapter. Nested product holders take the callback from their row holder when they bind. Taps on
 * a row open the promotion's deep link with extra promotion data, and taps on a published gift
 * open its product detail. The callback is treated as the ProductFreePromotionDialogFragment that
 * starts those activities.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.dialog.ProductFreePromotionDialogFragment;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

/**
* 商品详情页-赠品弹窗
*/
public class ProductFreePromotionDialogAdapter extends BaseListAdapter {

    /**
     * The callback must be set before rows bind. Holders copy it only during bindItem, and clicks
     * do nothing while their copy is null.
     */
    public FreePromotionCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object item) {
        Team.DataEntity.PromotionsEntity promotion = (Team.DataEntity.PromotionsEntity) item;
        ViewHolder holder = (ViewHolder) holder2;
        holder.callback = callback;
        // The promotion is stored so that a later tap reads the URL, tip and time of the row as it
        // was last bound.
        holder.promotion = promotion;

        // With a time, the tip and the time are joined with a space and only the time part is
        // grayed. Without one, the plain tip is shown.
        if (!TextUtils.isEmpty(promotion.getTime())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(promotion.getEventTip());
            spannableStringBuilder.append(" ");
            // The start is measured after the space is added, so the gray colour covers only the
            // time. For example, the tip "Gift" gives start 5, and the span runs from 5 to the
            // end.
            int position = spannableStringBuilder.length();
            spannableStringBuilder.append(promotion.getTime());

            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray_500)), position,
                    spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPromotion.setText(spannableStringBuilder);
        }else {
            holder.tvPromotion.setText(promotion.getEventTip());
        }
        // The nested adapter was created once in the holder's constructor and is reused. Rebinding
        // only swaps its list and refreshes it.
        BaseListAdapter<Team.DataEntity.SendProducts> productAdapter = holder.productAdapter;

        // The callback was already set on the holder above. Nested rows bound after this refresh
        // therefore see the current callback through ViewHolder.this.
        productAdapter.items = promotion.getSendProducts();
        productAdapter.notifyDataSetChanged();
    }

    // Implemented by the dialog fragment that shows this list
    public interface FreePromotionCallback {
    }

    /**
     * A single gift product tile inside the nested list. Its product and callback are set when the
     * nested adapter binds it.
     */
    public static class ProductViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv)
        public SimpleDraweeView sdv;
        @BindView(R.id.tv_number)
        public TextView tvNumber;
        public Team.DataEntity.SendProducts product;
        public FreePromotionCallback callback;
        public ProductViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_free_promotion_product);
        }

        @OnClick({R.id.fl_root, R.id.ll_promotion})
        public void onClRootClicked() {
            if (callback != null) {
                // The cast assumes the callback is the dialog fragment, which is used as the
                // context and to start the detail screen.
                Fragment fragment = (ProductFreePromotionDialogFragment) callback;
                // Only published products can be opened
                if (product.getPublish() > 0) {
                    // The "id" extra tells the product detail screen which product to show.
                    Intent intent = new Intent(fragment.getContext(), ProductDetailAcy.class);
                    intent.putExtra("id", product.getId());
                    fragment.startActivity(intent);
                }
            }
        }
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_promotion)
        public TextView tvPromotion;
        @BindView(R.id.rv)
        public RecyclerView rv;
        public FreePromotionCallback callback;
        public Team.DataEntity.PromotionsEntity promotion;
        public BaseListAdapter<Team.DataEntity.SendProducts> productAdapter;

        /**
         * Views are used right after super, so the base constructor must already have filled the
         * bound fields such as rv.
         */
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_free_promotion_dialog);
            // false keeps the normal left-to-right order for the horizontal gift list.
            rv.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // This anonymous adapter belongs to the holder alone, so each promotion row keeps its
            // own gift list.
            productAdapter = new BaseListAdapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ProductViewHolder(parent);
                }

                @Override
                public void bindItem(BaseViewHolder2 holder2, Object item) {
                    Team.DataEntity.SendProducts product = (Team.DataEntity.SendProducts) item;
                    ProductViewHolder holder = (ProductViewHolder) holder2;
                    holder.product = product;
                    // Reads the row holder's current callback at bind time, not the value it had
                    // when this adapter was created.
                    holder.callback = ViewHolder.this.callback;
                    DeepLinkUtils.loadImageWithRetry(holder.sdv, product.getImage1());
                    // The gift quantity is shown with an "x" prefix, so 3 shows as "x3".
                    holder.tvNumber.setText(MessageBuilders.newBuilder("x").append(product.getSend_num()).toString());
                }
            };
            rv.setAdapter(productAdapter);
        }

        @OnClick({R.id.fl_root, R.id.ll_promotion})
        public void onClRootClicked() {
            if (callback != null) {
                Fragment fragment = (ProductFreePromotionDialogFragment) callback;
                // The URL is checked before it is turned into an intent. An invalid URL or a null
                // intent means the tap does nothing.
                if (AppUtils.isValidUrl(promotion.getUrl())) {
                    Intent intent = DeepLinkUtils.getIntentFromUrl(promotion.getUrl(), fragment.getContext());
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
    }
}
