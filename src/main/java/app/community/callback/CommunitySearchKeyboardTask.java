/*
 * Runnable that, when run, asks AppUtils.showKeyboard to open the soft keyboard for the search
 * field of the held CommunitySearchActivity.
 */
package app.community.callback;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.community.activity.CommunitySearchActivity;

public final class CommunitySearchKeyboardTask implements Runnable {
    public final CommunitySearchActivity activity;

    public CommunitySearchKeyboardTask(CommunitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.showKeyboard(activity.etSearch);
    }
}
