/*
 * Requests the next page of tag articles with mode 1 when the list asks for more.
 */
package app.community.callback;

import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class CommunityTagLoadMoreListener implements OnLoadMoreListener {

    public final CommunityTagDetailActivity activity;

    public CommunityTagLoadMoreListener(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // The post-increment passes the current page value and then advances activity.page by one;
        // for example, page 2 is requested and page becomes 3.
        activity.loadTagDetail(1, activity.page++, activity.sort);
    }
}
