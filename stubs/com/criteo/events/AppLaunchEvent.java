// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): the appLaunch event.
package com.criteo.events;

public class AppLaunchEvent extends Event {
    private String googleReferrer;

    public AppLaunchEvent() {
        super("appLaunch");
    }

    public void setGoogleReferrer(String googleReferrer) {
        this.googleReferrer = googleReferrer;
    }
}
