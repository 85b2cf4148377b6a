/*
 * Launches a product promotion's page when it is tapped, passing the promotion's fare flag, event
 * tip and time to that page as intent extras.
 */
package app.home.adapter;

import android.content.Intent;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.lannenix.lannenix.bean.Team;

public final class PromotionClickListener implements android.view.View.OnClickListener {

    public final ProductSpecAdapter owner;
    public final Team.DataEntity.PromotionsEntity promotion;

    public PromotionClickListener(ProductSpecAdapter owner, Team.DataEntity.PromotionsEntity promotion) {
        this.owner = owner; this.promotion = promotion;
    }

    @Override public void onClick(android.view.View v) {
        // A blank URL, or a URL for which no intent can be built, makes the tap do nothing.
        if (AppUtils.isNotBlank(promotion.getUrl())) {
            Intent i = DeepLinkUtils.buildIntentOrWebView(promotion.getUrl(), owner.context);
            if (i != null) {
                // A free-fare value of 1 maps to promotionType 0, and any other value, such as 0
                // or 2, maps to 1.
                i.putExtra("promotionType", promotion.getFreeFare() == 1 ? 0 : 1);
                i.putExtra("eventTip", promotion.getEventTip());
                i.putExtra("time", promotion.getTime());
                owner.context.startActivity(i);
            }
        }
    }
}
