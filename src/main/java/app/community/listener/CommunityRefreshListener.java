/*
 * Reloads the community list from page 1 with the current sort when the user pulls to refresh.
 */
package app.community.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

public final class CommunityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityFragment fragment;

    public CommunityRefreshListener(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CommunityFragment communityFragment = this.fragment;
        // Passes 2 as the first argument and page 1, unlike load-more, which passes 1 and
        // currentPage + 1; the sort stays unchanged.
        communityFragment.loadCommunity(2, 1, communityFragment.currentSort);
    }
}
