/*
 * Carries the remaining time in seconds as a long, passed through as given, even when it is zero
 * or negative.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class CountDownMessageEvent {

    private long remainSecond;

    public CountDownMessageEvent(long remainSecond){
        this.remainSecond = remainSecond;
    }

    public long getRemainSecond() {
        return remainSecond;
    }
}
