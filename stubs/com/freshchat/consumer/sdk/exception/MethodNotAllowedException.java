// Plain stand-in for the Freshchat SDK (chat and FAQs; not served, not rebuilt): thrown by user calls the SDK refuses.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
