/*
 * Moves input focus to the near-you search activity's etSearch field whenever it runs.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouSearchActivity;

public final class SearchFocusRunnable implements Runnable {
    public final NorbeZoNearYouSearchActivity activity;

    public SearchFocusRunnable(NorbeZoNearYouSearchActivity norbeZoNearYouSearchActivity) {
        this.activity = norbeZoNearYouSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // etSearch must already be assigned, or this throws.
        this.activity.etSearch.requestFocus();
    }
}
