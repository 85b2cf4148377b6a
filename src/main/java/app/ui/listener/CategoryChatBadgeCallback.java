/*
 * Receives an unread-message count from the Freshchat SDK and mirrors it on the category
 * fragment's chat badge. The callback status is ignored.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.fragment.CategoryFrag;

public final class CategoryChatBadgeCallback implements UnreadCountCallback {
    public final CategoryFrag categoryFrag;

    public CategoryChatBadgeCallback(CategoryFrag categoryFrag) {
        this.categoryFrag = categoryFrag;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int unreadCount) {
        TextView tv_chat_badge = categoryFrag.tv_chat_badge;
        // A null badge view leaves nothing to update, so the count is dropped.
        if (tv_chat_badge != null) {
            if (unreadCount > 0) {
                // The label is capped to stay short: 100 unread shows "99+", while 7 shows "7".
                if (unreadCount > 99) {
                    tv_chat_badge.setText("99+");
                } else {
                    tv_chat_badge.setText(String.valueOf(unreadCount));
                }
                categoryFrag.tv_chat_badge.setVisibility(View.VISIBLE);
            } else {
                // Zero or a negative count hides the badge but leaves its old text in place.
                tv_chat_badge.setVisibility(View.GONE);
            }
        }
    }
}
