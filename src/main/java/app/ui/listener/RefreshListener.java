/*
 * Swipe-to-refresh handler for PersonalCenterFragment that reloads whichever page the view pager
 * shows.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PersonalCenterFragment fragment;

    public RefreshListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PersonalCenterFragment pf = fragment;
        // Page 0 reloads the user center info. Any other page reloads the article fragment's list
        // with arguments 2 and 1.
        if (pf.vp.getCurrentItem() == 0) {
            pf.loadUserCenterInfo();
        } else {
            pf.articleFragment.loadArticles(2, 1);
        }
    }
}
