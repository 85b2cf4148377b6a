// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): it takes the app's events
// and sends them nowhere; each is only logged.
package com.criteo.events;

import android.content.Context;
import android.util.Log;

public class EventService {
    private final Context context;
    private String country;
    private String language;

    public EventService(Context context) {
        this.context = context;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void send(Event event) {
        Log.d("[Criteo]", "event " + event.getName() + " (" + country + "/" + language + ") not sent: no ad service");
    }
}
