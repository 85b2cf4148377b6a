/*
 * Load-more handler for the live list: it asks for the page after the current one.
 */
package app.ui.listener3;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannenix.lannenix.newworld.activity.LiveListActivity;

public final class LiveListRefreshListener implements OnLoadMoreListener {
    public final LiveListActivity activity;

    public LiveListRefreshListener(LiveListActivity liveListActivity) {
        this.activity = liveListActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        LiveListActivity liveListActivity = this.activity;
        // This does not change `page` itself; reading it as current means the activity updates it
        // once a page has loaded.
        liveListActivity.loadPage(liveListActivity.page + 1);
    }
}
