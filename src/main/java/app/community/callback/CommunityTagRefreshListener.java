/*
 * On pull-to-refresh, reloads the tag detail from page 1 with mode 2 and the activity's current
 * sort.
 */
package app.community.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

public final class CommunityTagRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityTagDetailActivity activity;

    public CommunityTagRefreshListener(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Page 1 is passed directly, so this call leaves activity.page unchanged.
        activity.loadTagDetail(2, 1, activity.sort);
    }
}
