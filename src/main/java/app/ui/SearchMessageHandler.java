/*
 * Re-enables touch on the search list when a message with what 291 arrives; any other message is
 * ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.lannenix.lannenix.SearchListActivity;

public class SearchMessageHandler extends Handler {

    public final SearchListActivity activity;

    public SearchMessageHandler(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 291) {
            activity.touchEnabled = true;
        }
    }
}
