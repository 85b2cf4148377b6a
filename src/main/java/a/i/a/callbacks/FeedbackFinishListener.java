package a.i.a.callbacks;

import app.cart.dialog.ResultCallback;

import com.lannenix.lannenix.activity.FeedbackActivity;

/**
 * 在线反馈完成
 */
public class FeedbackFinishListener implements ResultCallback {
    public final FeedbackActivity.SubmitTask.ResultHandler host;

    public FeedbackFinishListener(FeedbackActivity.SubmitTask.ResultHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        // Closes the feedback activity reached through the handler's parent task when the result
        // arrives.
        host.parent.activity.finish();
    }
}
