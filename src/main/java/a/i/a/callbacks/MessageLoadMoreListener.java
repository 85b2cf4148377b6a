/*
 * On the message screen, asks for the next page of notices when the list reaches its end, setting
 * loadingMore and advancing page before calling loadNotices.
 */
package a.i.a.callbacks;

import app.loadmore.LoadMoreAdapterWrapper.OnLoadMoreListener;

import com.lannenix.lannenix.activity.MessageActivity;

public class MessageLoadMoreListener implements OnLoadMoreListener {

    public final MessageActivity activity;

    public MessageLoadMoreListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadingMore = true;
        activity.page++;
        activity.loadNotices();
    }
}
