// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): the app was opened by a link.
package com.criteo.events;

public class DeeplinkEvent extends Event {
    private final String deeplinkLaunchUrl;

    public DeeplinkEvent(String deeplinkLaunchUrl) {
        super("appDeeplink");
        this.deeplinkLaunchUrl = deeplinkLaunchUrl;
    }

    public String getDeeplinkLaunchUrl() {
        return deeplinkLaunchUrl;
    }
}
