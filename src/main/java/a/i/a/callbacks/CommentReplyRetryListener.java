/*
 * Reloads comments on the comment-detail activity when its load-status view reports a tap on the
 * failure state, leaving the current page unchanged.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.CommentReplyActivity;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * 评论详情重试
 */
public class CommentReplyRetryListener implements LoadStatusView.LoadFailClickListener {
    public final CommentReplyActivity activity;

    public CommentReplyRetryListener(CommentReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadComments();
    }
}
