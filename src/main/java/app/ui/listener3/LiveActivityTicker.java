/*
 * Reconnects the live activity's web socket and raises reconnectAttempts by one on every run,
 * after connectWebSocket is called.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

public final class LiveActivityTicker implements Runnable {
    public final LiveActivity activity;


    public LiveActivityTicker(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveActivity liveActivity = this.activity;
        liveActivity.connectWebSocket();
        liveActivity.reconnectAttempts++;
    }
}
