/*
 * Pull-to-refresh handler for the live list: it resets paging and reloads from the first page.
 */
package app.ui.listener3;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannenix.lannenix.newworld.activity.LiveListActivity;

public final class LiveListLoadMoreListener implements OnRefreshListener {

    public final LiveListActivity activity;

    public LiveListLoadMoreListener(LiveListActivity liveListActivity) {
        this.activity = liveListActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        LiveListActivity this_ = this.activity;
        // The page is reset before loading, so a later load-more continues from page 2.
        this_.page = 1;
        this_.loadPage(1);
    }
}
