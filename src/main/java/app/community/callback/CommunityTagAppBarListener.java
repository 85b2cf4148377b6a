/*
 * Reacts to app bar offset changes on the tag detail screen. It records in firstLoad whether the
 * bar is fully expanded and turns the refresh layout on or off to match.
 */
package app.community.callback;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

public final class CommunityTagAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final CommunityTagDetailActivity activity;

    public CommunityTagAppBarListener(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        if (verticalOffset == 0) {
            activity.firstLoad = true;

            // canScrollVertically(-1) is false when the list is already at its top, so refresh is
            // turned on only when the bar is expanded and the list is scrolled up.
            if (!activity.rvTag.canScrollVertically(-1)) {
                activity.refreshLayout.setEnabled(true);
            }
        } else {
            activity.firstLoad = false;

            activity.refreshLayout.setEnabled(false);
        }
    }
}
