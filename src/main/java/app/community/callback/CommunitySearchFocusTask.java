/*
 * Runnable that, when run, gives input focus to the search field of the held
 * CommunitySearchActivity.
 */
package app.community.callback;

import com.lannenix.lannenix.newworld.community.activity.CommunitySearchActivity;

public final class CommunitySearchFocusTask implements Runnable {
    public final CommunitySearchActivity activity;

    public CommunitySearchFocusTask(CommunitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.etSearch.requestFocus();
    }
}
