// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): the viewHome event.
package com.criteo.events;

public class HomeViewEvent extends Event {
    public HomeViewEvent() {
        super("viewHome");
    }
}
