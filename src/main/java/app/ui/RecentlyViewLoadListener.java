/*
 * Retries loading the recently viewed list when the load-failure view is tapped, with the
 * activity's page left unchanged.
 */
package app.ui;

import com.lannenix.lannenix.RecentlyViewActivity;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * RecentlyViewActivity 加载失败点击监听器
 */
public class RecentlyViewLoadListener implements LoadStatusView.LoadFailClickListener {

    private final RecentlyViewActivity activity;

    public RecentlyViewLoadListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadTeams();
    }
}
