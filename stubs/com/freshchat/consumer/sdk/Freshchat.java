// Plain stand-in for the Freshchat SDK (chat and FAQs; not served, not rebuilt): it keeps the user and
// the push token in memory, gives a new user a restore id (announced by the SDK's UserRestoreIdGenerated
// broadcast), counts the chat pushes handed to it as unread until the conversations are opened, and has
// no chat or FAQ screens to show.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private final Context context;
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;
    private int unreadCount;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        // one per application: a new process (or a test's new application) starts afresh
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Freshchat(app);
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
        return this;
    }

    /** Ties the chat user to the app's user; without a restore id a new one is made and broadcast. */
    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        user.externalId = externalId;
        if (restoreId != null) {
            user.restoreId = restoreId;
        } else {
            user.restoreId = UUID.randomUUID().toString();
            new Handler(Looper.getMainLooper()).post(() -> LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED)));
        }
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public void getUnreadCountAsync(final UnreadCountCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount));
    }

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        freshchat.user = new FreshchatUser();
        freshchat.userProperties.clear();
        freshchat.unreadCount = 0;
    }

    public static void showConversations(Context context) {
        getInstance(context).unreadCount = 0;
        Log.i(TAG, "Chat is not available in this build.");
    }

    public static void showConversations(Context context, ConversationOptions options) {
        showConversations(context);
    }

    public static void showFAQs(Context context, FaqOptions options) {
        Log.i(TAG, "FAQs are not available in this build.");
    }

    /** Freshchat's pushes carry source=freshchat_user in their data. */
    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return "freshchat_user".equals(remoteMessage.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        getInstance(context).unreadCount++;
    }
}
