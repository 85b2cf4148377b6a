/*
 * Load-more listener that asks CreditDetailsActivity to load the page after its current one.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class CreditDetailsLoadMoreListener implements OnLoadMoreListener {
    public final CreditDetailsActivity activity;

    public CreditDetailsLoadMoreListener(CreditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        CreditDetailsActivity activity = this.activity;
        // currentPage is read here, not changed; for example, currentPage 2 requests page 3. The
        // first argument is always 1.
        activity.loadCredits(1, activity.currentPage + 1);
    }
}
