/*
 * Carries a single flag, top, which the receiver reads to choose visibility.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class SetTopVisibilityEvent {
    private boolean top;

    public SetTopVisibilityEvent(boolean top) {
        this.top = top;
    }

    public boolean isTop() {
        return top;
    }
}
