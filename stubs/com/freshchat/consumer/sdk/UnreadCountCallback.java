// Plain stand-in for the Freshchat SDK (chat and FAQs; not served, not rebuilt): the answer to an unread-count request.
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
