/*
 * Moves the comment-detail list to its next page when the load-more wrapper asks for more data.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.CommentReplyActivity;
import app.loadmore.LoadMoreAdapterWrapper;

/**
 * 评论详情刷新
 */
public class CommentReplyRefreshListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
    public final CommentReplyActivity activity;

    public CommentReplyRefreshListener(CommentReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loading = true;
        // The page is incremented before loading, so loadComments requests the following page.
        activity.page++;
        activity.loadComments();
    }
}
