package app.ui.listener;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.fragment.UserFrag;

public final class UnreadCountRefresher implements UnreadCountCallback {
    public final UserFrag userFrag;

    public UnreadCountRefresher(UserFrag userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus freshchatCallbackStatus, final int unreadCount) {
        // The status and unread count are ignored, and the list just redraws. This is skipped
        // while the adapter is null.
        if (userFrag.adapter != null) {
            userFrag.adapter.notifyDataSetChanged();
        }
    }
}
