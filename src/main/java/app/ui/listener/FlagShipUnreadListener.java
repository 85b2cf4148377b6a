/*
 * Shows Freshchat's unread-message count on FlagShipFrag's chat badge, and hides the badge when
 * there is nothing unread.
 */
package app.ui.listener;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.fragment.FlagShipFrag;

public final class FlagShipUnreadListener implements UnreadCountCallback {

    private final FlagShipFrag fragment;

    public FlagShipUnreadListener(FlagShipFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int count) {
        // The badge view may not be bound yet; in that case the result is dropped.
        if (fragment.tv_chat_badge != null) {
            if (count > 0) {
                // Counts above 99 are capped for display: 150 shows "99+", while 7 shows "7".
                if (count > 99)
                    fragment.tv_chat_badge.setText("99+");
                else
                    fragment.tv_chat_badge.setText(String.valueOf(count));
                fragment.tv_chat_badge.setVisibility(View.VISIBLE);
            } else {
                // A count of zero or less hides the badge instead of showing "0".
                fragment.tv_chat_badge.setVisibility(View.GONE);
            }
        }
    }
}
