/*
 * Runnable for the live screen that smoothly scrolls the ask list, taking the target position from
 * the size of the activity's messages list.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

public final class LiveScrollRunnable implements Runnable {

    public final LiveActivity activity;

    public LiveScrollRunnable(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Scroll the ask list to its last entry
        activity.rvAsk.smoothScrollToPosition(activity.messages.size() - 1);
    }
}
