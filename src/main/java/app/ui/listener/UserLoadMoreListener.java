/*
 * When the list needs more rows, this asks the fragment to load experience data with first
 * argument 1 for the page after currentPage. For example, a currentPage of 2 requests page 3.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.UserFragment;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class UserLoadMoreListener implements OnLoadMoreListener {
    public final UserFragment fragment;

    public UserLoadMoreListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        UserFragment userFragment = this.fragment;
        // This requests page + 1 without advancing the currentPage field here.
        userFragment.loadExperience(1, userFragment.currentPage + 1);
    }
}
