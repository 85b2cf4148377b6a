package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;

/**
 * Updates the chat badge on the beauty shop detail screen from Freshchat's unread count: 1 to 99
 * as is, "99+" above, hidden at zero.
 */
public final class ShopDetailUnreadCallback implements UnreadCountCallback {
    public final NorbeZoShopDetailActivity activity;

    public ShopDetailUnreadCallback(NorbeZoShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int count) {
        TextView badge = activity.tvChatBadge;
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
