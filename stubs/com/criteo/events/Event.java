// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): one tracked event.
package com.criteo.events;

public abstract class Event {
    private final String name;

    protected Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
