/*
 * Called when the user taps the failure state of a LoadStatusView. It repeats
 * MessageActivity.loadNotices to fetch the notices again.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.view.LoadStatusView;

public class RetryLoadListener implements LoadStatusView.LoadFailClickListener {
    public final MessageActivity activity;
    public RetryLoadListener(MessageActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onLoadFailClick() {
        activity.loadNotices();
    }
}
