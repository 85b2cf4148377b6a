/*
 * Handles the server answer to posting a reply on the comment-detail screen. On success it
 * broadcasts a reply-count event for the product and comment. It then either prepends the new
 * reply to the existing list, or, when no list has been loaded, builds a one-item Comments object
 * and shows it through the activity. Both failure paths dismiss the loading dialog and show a
 * toast.
 */
package a.i.a.callbacks;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.CommentReplyActivity;
import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.ReplySubmit;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewReplyNumMessageEvent;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentReplySubmitCallback extends JsonCallback {
    public final CommentReplyActivity activity;

    public CommentReplySubmitCallback(CommentReplyActivity activity, Class clz, Activity activityReq, Activity finishActivity) {
        super(clz, activityReq, finishActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        ReplySubmit submit = (ReplySubmit) success;
        // The loading dialog is dismissed first, so it closes even when the parsed body is null.
        activity.loadingDialog.dismissSafely();
        if (submit != null) {
            if (AppUtils.isStringEqual(submit.getResult(), "success")) {//评论数+1
                EventBus.getDefault().post(new UpdateProductReviewReplyNumMessageEvent(activity.productId, activity.commentId));
                CommentsEntity comment = submit.getComments();
                // A null comments list means the screen has not shown replies yet, so the new
                // reply goes through showComments instead of an insert.
                if (activity.comments != null) {
                    activity.setReplyInputVisible(1);
                    // Inserting at index 0 and notifying the wrapper at position 0 keeps the
                    // adapter in step with the list, and the view then scrolls up to show the new
                    // reply.
                    activity.comments.add(0, comment);
                    activity.loadMoreWrapper.notifyItemInserted(0);
                    activity.rv.scrollToPosition(0);
                } else {
                    Comments comments = new Comments();
                    comments.setHasReply(1);
                    List<CommentsEntity> temp = new ArrayList<>();
                    temp.add(comment);
                    comments.setComments(temp);
                    CommentReplyActivity.showComments(activity, comments);
                }
            } else {
                ToastUtils.showToast(activity, submit.getMsg());
            }
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity.loadingDialog.dismissSafely();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

}
