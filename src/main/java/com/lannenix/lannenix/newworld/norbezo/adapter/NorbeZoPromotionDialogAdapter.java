/*
 * Fills promotion rows for a dialog and turns a tap into deep-link navigation. bindItem copies the
 * adapter's listener into the holder, stores the promotion and styles the tag by event type. A tap
 * resolves the promotion's URL through DeepLinkUtils and starts the resulting Intent from the
 * dialog fragment, then closes the dialog.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoPromotionDialogFragment;

/**
 * Adapter for the rows of the promotion dialog. It binds each NorbeZoPromotion directly, not
 * through the holder.
 */
public class NorbeZoPromotionDialogAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        ((ViewHolder) holder).listener = this.listener;

        // Items must be NorbeZoPromotion, or this cast throws.
        NorbeZoPromotion data = (NorbeZoPromotion) item;
        ViewHolder inst = (ViewHolder) holder;
        inst.promotion = data;

        // Only the exact type "gift" gets the first colour. Any other type, including null, gets
        // the second, because the comparison is made on the literal.
        if ("gift".equals(data.getEventType())) {
            inst.tvTag.setBackgroundColor(0xE6F73173);
        } else {
            inst.tvTag.setBackgroundColor(0xE66753A3);
        }
        inst.tvTag.setText(data.getEventTag());
        inst.tvPromotion.setText(data.getTitle());
    }

    /**
     * onLlRootClicked casts this to NorbeZoPromotionDialogFragment, so it must be that dialog.
     */
    public ViewHolder.PromotionCallback listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        public interface PromotionCallback {
        }

        public PromotionCallback listener;
        @BindView(R.id.tv_tag)
        public TextView tvTag;
        @BindView(R.id.tv_promotion)
        public TextView tvPromotion;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_promotion);
            // This uses tvTag right after the super call, so the view must already be bound when
            // the base constructor returns.
            tvTag.getPaint().setFakeBoldText(true);
        }

        /**
         * This is set in bindItem and read only by the click handler.
         */
        public NorbeZoPromotion promotion;

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            if (listener != null) {
                NorbeZoPromotionDialogFragment fragment = (NorbeZoPromotionDialogFragment) listener;
                // A URL that is blank by AppUtils.isNotBlank makes the tap do nothing.
                if (AppUtils.isNotBlank(promotion.getUrl())) {
                    Intent intent = DeepLinkUtils.resolveIntent(promotion.getUrl(), fragment.getContext());
                    // If no Intent is resolved, nothing starts and the dialog stays open. It is
                    // dismissed only after a successful startActivity.
                    if (intent != null) {
                        fragment.startActivity(intent);
                        fragment.dismiss();
                    }
                }
            }
        }
    }
}
