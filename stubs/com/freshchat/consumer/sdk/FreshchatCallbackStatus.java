// Plain stand-in for the Freshchat SDK (chat and FAQs; not served, not rebuilt): whether a request succeeded.
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS, STATUS_ERROR
}
