/*
 * Carries a sign string and a title used to open an event page from the home page. Both are stored
 * as given, nulls included.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class EnterEventPageInHomePageMessageEvent {
    private String sign;
    private String title;

    public EnterEventPageInHomePageMessageEvent(String sign, String title) {
        this.sign = sign;
        this.title = title;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }
}
