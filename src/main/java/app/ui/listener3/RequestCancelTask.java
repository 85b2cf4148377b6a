/*
 * Cancels the live activity's web socket if one exists and clears the field, so later checks see
 * no socket. Running it again with no socket does nothing.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

import okhttp3.WebSocket;

public final class RequestCancelTask implements Runnable {
    public final LiveActivity activity;

    public RequestCancelTask(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveActivity liveActivity = this.activity;
        WebSocket webSocket = liveActivity.webSocket;
        if (webSocket != null) {
            webSocket.cancel();
            liveActivity.webSocket = null;
        }
    }
}
