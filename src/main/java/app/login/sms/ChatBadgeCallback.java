/*
 * Shows the unread chat count reported by the Freshchat SDK as a badge on HomeFragment. The text
 * is capped at "99+", and the badge is hidden when the count is zero or less; the status argument
 * is not checked.
 */
package app.login.sms;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;

public final class ChatBadgeCallback implements UnreadCountCallback {
    public final HomeFragment homeFragment;

    public ChatBadgeCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int unreadCount) {
        HomeFragment fragment = homeFragment;
        // The result is dropped while the badge view is null.
        if (fragment.tv_chat_badge == null) {
            return;
        }

        if (unreadCount > 0) {
            // For example, 150 shows "99+" and 7 shows "7".
            if (unreadCount > 99) {
                fragment.tv_chat_badge.setText("99+");
            } else {
                fragment.tv_chat_badge.setText(String.valueOf(unreadCount));
            }

            fragment.tv_chat_badge.setVisibility(View.VISIBLE);
        } else {
            fragment.tv_chat_badge.setVisibility(View.GONE);
        }
    }
}
