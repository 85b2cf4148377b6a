/*
 * Carries a language value as a plain string, whose format is set by the sender.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ChangeLanguageEvent {

    private String language;

    public ChangeLanguageEvent(String language){
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
