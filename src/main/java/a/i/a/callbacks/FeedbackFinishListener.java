package a.i.a.callbacks;

import app.cart.dialog.ResultCallback;

import com.lannenix.lannenix.activity.FeedbackActivity;

/**
 * 在线反馈完成
 */
public class FeedbackFinishListener implements ResultCallback {
    public final FeedbackActivity activity;

    public FeedbackFinishListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        // Closes the feedback activity when the result arrives.
        activity.finish();
    }
}
