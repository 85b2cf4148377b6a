package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveListActivity;

/**
 * This callback loads the page after the current one, for example page 3 when page is 2.
 */
public final class LiveListRefreshListener implements a.m.a.b.j.b_2 {
    public final LiveListActivity activity;

    public LiveListRefreshListener(LiveListActivity liveListActivity) {
        this.activity = liveListActivity;
    }

    @Override
    public final void B(a.m.a.b.d.i_2 refreshLayout) {
        LiveListActivity liveListActivity = this.activity;
        liveListActivity.loadPage(liveListActivity.page + 1);
    }
}
