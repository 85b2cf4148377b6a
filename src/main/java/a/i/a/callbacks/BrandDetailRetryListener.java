/*
 * Retries the brand detail request when the failed-load view is tapped, by calling the activity's
 * loadBrandDetail again.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class BrandDetailRetryListener implements LoadStatusView.LoadFailClickListener {

    public final BrandDetailAcy activity;

    public BrandDetailRetryListener(BrandDetailAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadBrandDetail();
    }
}
