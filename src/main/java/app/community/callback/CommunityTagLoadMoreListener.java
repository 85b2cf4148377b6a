package app.community.callback;

import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

public final class CommunityTagLoadMoreListener implements a.a.a.a.a.k.c_2 {

    public final CommunityTagDetailActivity activity;

    public CommunityTagLoadMoreListener(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Post-increment passes the current page and advances page before the load returns.
        activity.loadTagDetail(1, activity.page++, activity.sort);
    }
}
