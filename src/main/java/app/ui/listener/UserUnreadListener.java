/*
 * Shows Freshchat's unread-message count on UserFragment's chat badge, capped at "99+", and hides
 * the badge when the count is zero or less.
 */
package app.ui.listener;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.fragment.UserFragment;

public final class UserUnreadListener implements UnreadCountCallback {

    private final UserFragment fragment;

    public UserUnreadListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int count) {
        // The badge view may not be bound yet; in that case the result is dropped.
        if (fragment.tvChatBadge != null) {
            if (count > 0) {
                // For example, a count of 120 shows "99+", while 3 shows "3".
                if (count > 99)
                    fragment.tvChatBadge.setText("99+");
                else
                    fragment.tvChatBadge.setText(String.valueOf(count));
                fragment.tvChatBadge.setVisibility(View.VISIBLE);
            } else {
                fragment.tvChatBadge.setVisibility(View.GONE);
            }
        }
    }
}
