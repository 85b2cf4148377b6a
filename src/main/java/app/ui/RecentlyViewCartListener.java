/*
 * On load-more, marks the recently viewed activity as loading, moves to the next page, rebuilds
 * the id parameter for that page and then requests its teams.
 */
package app.ui;

import com.lannenix.lannenix.RecentlyViewActivity;
import app.loadmore.LoadMoreAdapterWrapper;

/**
 * RecentlyViewActivity 列表加载更多数据监听器
 */
public class RecentlyViewCartListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {

    private final RecentlyViewActivity activity;

    public RecentlyViewCartListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void onLoadMore() {
        activity.loading = true;
        activity.page++;
        activity.buildIdsParam();
        activity.loadTeams();
    }
}
