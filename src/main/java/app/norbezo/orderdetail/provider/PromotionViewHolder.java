/*
 * Fills a recycled promotion row: a coloured tag, a title and an optional amount label beside
 * them. The event type picks the tag colour and what the label shows, either a quantity after an x
 * or a reduced amount after a baht sign.
 */
package app.norbezo.orderdetail.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoPromotion;

import app.ui.util.MessageBuilders;

public class PromotionViewHolder extends BaseViewHolder {
    public PromotionViewHolder(View view) {
        super(view);
    }

    public void bindPromotion(NorbeZoPromotion promotion) {
        // The label is hidden first so that a holder reused from another promotion never keeps an
        // old amount; each case only has to show it.
        setVisible(R.id.tv_promotion_monty, false);
        setBackgroundColor(R.id.ll_root, 0xffffffff);

        TextView tvTag = (TextView) getView(R.id.tv_tag);
        TextView tvPromotion = (TextView) getView(R.id.tv_promotion);

        // getEventType must be non-null, since a switch on a null String throws
        // NullPointerException. Other event types keep the hidden label, and the tag goes back to
        // the layout's, which has no background.
        switch (promotion.getEventType()) {
            case "BuyNGetN":
                tvTag.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.main));
                // Here the label hides only on null, so an empty query shows the x alone.
                if (promotion.getSendProductQuery() != null) {
                    setVisible(R.id.tv_promotion_monty, true)
                            .setText(R.id.tv_promotion_monty, MessageBuilders.newBuilder("x").append(promotion.getSendProductQuery()).toString());
                } else {
                    setVisible(R.id.tv_promotion_monty, false);
                }
                break;
            case "gift":
                tvTag.setBackgroundColor(0xe6e94c63);
                if (TextUtils.isEmpty(promotion.getSendProductQuery())) {
                    setVisible(R.id.tv_promotion_monty, false);
                } else {
                    setVisible(R.id.tv_promotion_monty, true)
                            .setText(R.id.tv_promotion_monty, MessageBuilders.newBuilder("x").append(promotion.getSendProductQuery()).toString());
                }
                break;
            case "reduce":
                tvTag.setBackgroundColor(0xe66753a3);
                // With no amount, the label stays hidden from the reset at the top.
                if (!TextUtils.isEmpty(promotion.getReduceMoney())) {
                    setVisible(R.id.tv_promotion_monty, true)
                            .setText(R.id.tv_promotion_monty, MessageBuilders.newBuilder("- ฿").append(promotion.getReduceMoney()).toString());
                }
                break;
            default:
                tvTag.setBackground(null);
                break;
        }
        // Tag and title text are set for every event type, after the colours.
        tvTag.setText(promotion.getEventTag());
        tvPromotion.setText(promotion.getTitle());
    }
}
