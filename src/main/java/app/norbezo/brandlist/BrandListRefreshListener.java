/*
 * Load-more hook for the brand list adapter. It sets loadType 1 and increments the activity's page
 * before calling loadData, so the page is already advanced (for example from 1 to 2) when loadData
 * runs.
 */
package app.norbezo.brandlist;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

public final class BrandListRefreshListener implements OnLoadMoreListener {
    public final NorbeZoBrandListActivity activity;

    public BrandListRefreshListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.loadType = 1;
        activity.page++;
        activity.loadData();
    }
}
