/*
 * Handles the Freshchat unread-message count by opening a chat screen. It first pushes the user
 * properties from ChatParams, then calls DeepLinkUtils.initFreshchat. It shows conversations when
 * at least one message is unread and the FAQ list otherwise.
 */
package app.deeplink;

import android.content.Context;

import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.lannenix.lannenix.bean.ChatParams;

public final class ChatUnreadCallback implements UnreadCountCallback {

    public final Context context;
    public final ChatParams chatParams;

    public ChatUnreadCallback(Context context, ChatParams chatParams) {
        this.context = context;
        this.chatParams = chatParams;
    }

    @Override
    public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int i) {
        try {
            // A MethodNotAllowedException here is only printed, and the screen still opens without
            // the properties.
            Freshchat.getInstance(context).setUserProperties(chatParams.getChat_params());
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
        DeepLinkUtils.initFreshchat(context);
        if (i > 0) {
            Freshchat.showConversations(context);
        } else {
            // FAQ categories are shown as a list instead of a grid.
            Freshchat.showFAQs(context, new FaqOptions().showFaqCategoriesAsGrid(false));
        }
    }
}
