/*
 * Requests the next page of notices on the message content screen when the list reaches its end:
 * it marks a load-more in progress, advances page and calls loadNotices.
 */
package a.i.a.callbacks;

import app.loadmore.LoadMoreAdapterWrapper.OnLoadMoreListener;

import com.lannenix.lannenix.activity.MessageContentActivity;

public class MessageContentLoadMoreListener implements OnLoadMoreListener {

    public final MessageContentActivity activity;

    public MessageContentLoadMoreListener(MessageContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadingMore = true;
        activity.page++;
        activity.loadNotices();
    }
}
