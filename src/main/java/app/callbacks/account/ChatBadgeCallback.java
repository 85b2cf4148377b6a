/*
 * Shows the unread chat count reported by the Freshchat SDK on the order screen's badge, capping
 * the text at "99+". A count of zero or below hides the badge.
 */
package app.callbacks.account;

import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.activity.account.MyOrderActivity;

public final class ChatBadgeCallback implements UnreadCountCallback {
    public final MyOrderActivity activity;

    public ChatBadgeCallback(MyOrderActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int unreadCount) {
        TextView badge = activity.tv_chat_badge;

        // If the badge view is not bound, the result is ignored.
        if (badge != null) {
            if (unreadCount > 0) {
                // For example, 150 shows "99+" and 7 shows "7".
                if (unreadCount > 99) {
                    badge.setText("99+");
                } else {
                    badge.setText(String.valueOf(unreadCount));
                }
                activity.tv_chat_badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }
}
