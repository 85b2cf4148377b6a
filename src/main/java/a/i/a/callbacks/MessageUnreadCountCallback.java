/*
 * Updates the chat badge on the message screen from an unread count delivered by the Freshchat
 * SDK. Counts above 99 show as 99+, counts from 1 to 99 show the number, and zero or less hides
 * the badge. Nothing changes if the badge view is null, and the status argument is not used.
 */
package a.i.a.callbacks;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.activity.MessageActivity;

/**
 * 消息
 */
public final class MessageUnreadCountCallback implements UnreadCountCallback {

    public final MessageActivity activity;

    public MessageUnreadCountCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int count) {
        if (activity.tvChatBadge != null) {
            if (count > 0) {
                if (count > 99) {
                    activity.tvChatBadge.setText("99+");
                } else {
                    activity.tvChatBadge.setText(String.valueOf(count));
                }
                activity.tvChatBadge.setVisibility(View.VISIBLE);
            } else {
                activity.tvChatBadge.setVisibility(View.GONE);
            }
        }
    }
}
