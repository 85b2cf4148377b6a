/*
 * Runnable that, when run, gives input focus to the search field of the held
 * ReleaseSearchActivity.
 */
package app.community.callback;

import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;

public final class ReleaseSearchFocusTask implements Runnable {
    public final ReleaseSearchActivity activity;

    public ReleaseSearchFocusTask(ReleaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.etSearch.requestFocus();
    }
}
