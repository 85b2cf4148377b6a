/*
 * Reacts to app bar scrolling in CommunityFragment. It turns the swipe-refresh layout on or off by
 * how far the bar has collapsed, and posts a SetTopVisibilityEvent when the bar passes 200 pixels
 * of collapse. The fragment's topVisible flag holds the last state, so an event fires only when
 * that state changes.
 */
package app.community.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

import org.greenrobot.eventbus.EventBus;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CommunityFragment fragment;

    public AppBarOffsetListener(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CommunityFragment communityFragment = this.fragment;
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        if (verticalOffset == 0) {
            communityFragment.canRefresh = true;
            // Even with the bar fully expanded, refresh is enabled only if rvTag cannot scroll
            // further up, meaning it is already at its top.
            if (!communityFragment.rvTag.canScrollVertically(-1)) {
                communityFragment.srl.setEnabled(true);
            }
        } else {
            communityFragment.canRefresh = false;
            communityFragment.srl.setEnabled(false);
        }
        // Example: an offset of -250 sets topVisible to true; a later offset of -150 flips it back
        // and posts false once.
        if (verticalOffset <= -200) {
            // While the fragment is hidden, the flag still updates but no event is posted.
            if (!communityFragment.isHidden() && !communityFragment.topVisible) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(true));
            }
            communityFragment.topVisible = true;
            return;
        }
        if (!communityFragment.isHidden() && communityFragment.topVisible) {
            EventBus.getDefault().post(new SetTopVisibilityEvent(false));
        }
        communityFragment.topVisible = false;
    }
}
