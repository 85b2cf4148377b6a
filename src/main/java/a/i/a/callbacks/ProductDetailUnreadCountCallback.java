/*
 * Updates the chat badge on the product detail screen from a Freshchat unread count. A count of
 * 150 shows 99+, 7 shows 7, and 0 or a negative count hides the badge. The call does nothing when
 * the badge view is null, whatever the status.
 */
package a.i.a.callbacks;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.lannenix.lannenix.activity.ProductDetailAcy;

/**
 * 商品详情
 */
public final class ProductDetailUnreadCountCallback implements UnreadCountCallback {

    public final ProductDetailAcy activity;

    public ProductDetailUnreadCountCallback(ProductDetailAcy activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FreshchatCallbackStatus status, int count) {
        if (activity.tv_chat_badge != null) {
            if (count > 0) {
                if (count > 99) {
                    activity.tv_chat_badge.setText("99+");
                } else {
                    activity.tv_chat_badge.setText(String.valueOf(count));
                }
                activity.tv_chat_badge.setVisibility(View.VISIBLE);
            } else {
                activity.tv_chat_badge.setVisibility(View.GONE);
            }
        }
    }
}
