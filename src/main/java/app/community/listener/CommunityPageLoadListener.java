/*
 * Asks CommunityFragment for the next page when the wrapped list reaches its end, keeping the
 * current sort.
 */
package app.community.listener;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

public final class CommunityPageLoadListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
    public final CommunityFragment fragment;

    public CommunityPageLoadListener(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // app.loadmore.LoadMoreAdapterWrapper.OnLoadMoreListener
    public final void onLoadMore() {
        CommunityFragment communityFragment = this.fragment;
        // Example: with currentPage 3, this requests page 4. The leading 1 is what this call
        // passes, while refresh passes 2.
        communityFragment.loadCommunity(1, communityFragment.currentPage + 1, communityFragment.currentSort);
    }
}
