/*
 * Retries loading notices on the message content screen when the failed-load view is tapped,
 * calling loadNotices without changing page.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.MessageContentActivity;
import com.lannenix.lannenix.view.LoadStatusView;

public class MessageContentRetryListener implements LoadStatusView.LoadFailClickListener {

    public final MessageContentActivity activity;

    public MessageContentRetryListener(MessageContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadNotices();
    }
}
