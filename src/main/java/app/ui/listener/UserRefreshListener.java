package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannenix.lannenix.fragment.UserFragment;

public final class UserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserFragment userFragment;

    public UserRefreshListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public final void onRefresh() {
        // Paging restarts at page 1 before loadExperience runs.
        userFragment.currentPage = 1;
        userFragment.loadExperience(2, 1);
    }
}
