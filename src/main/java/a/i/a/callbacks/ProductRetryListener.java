/*
 * Retries loading on the product detail screen when the failed-load view is tapped, by calling the
 * activity's loadTeamData again.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProductRetryListener implements LoadStatusView.LoadFailClickListener {

    public final ProductDetailAcy activity;

    public ProductRetryListener(ProductDetailAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadTeamData();
    }
}
