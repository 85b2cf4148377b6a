package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveListActivity;

/**
 * This callback resets page to 1 and reloads the first page, whatever page was shown.
 */
public final class LiveListLoadMoreListener implements a.m.a.b.j.c_2 {

    public final LiveListActivity activity;

    public LiveListLoadMoreListener(LiveListActivity liveListActivity) {
        this.activity = liveListActivity;
    }

    @Override
    public final void b(a.m.a.b.d.i_2 refreshLayout) {
        LiveListActivity this_ = this.activity;
        this_.page = 1;
        this_.loadPage(1);
    }
}
