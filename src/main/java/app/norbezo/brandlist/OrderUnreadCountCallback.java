/*
 * Shows the Freshchat unread message count on the order screen's chat badge and hides the badge
 * when there is nothing unread.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;

public final class OrderUnreadCountCallback implements UnreadCountCallback {
    public final NorbeZoOrderActivity activity;

    public OrderUnreadCountCallback(NorbeZoOrderActivity norbeZoOrderActivity) {
        this.activity = norbeZoOrderActivity;
    }

    @Override // com.freshchat.consumer.sdk.UnreadCountCallback
    public final void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int i2) {
        NorbeZoOrderActivity norbeZoOrderActivity = this.activity;
        TextView textView = norbeZoOrderActivity.tv_chat_badge;
        // Without a badge view nothing is updated. The status argument is never checked, only the
        // count.
        if (textView != null) {
            if (i2 > 0) {
                // Large counts are capped in the text: 150 shows "99+", while 42 shows "42".
                if (i2 > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText(String.valueOf(i2));
                }
                norbeZoOrderActivity.tv_chat_badge.setVisibility(View.VISIBLE);
                return;
            }
            // A count of zero or less hides the badge and frees its layout space.
            textView.setVisibility(View.GONE);
        }
    }
}
