package app.ui.listener;

import com.lannenix.lannenix.fragment.UserFragment;

public final class UserLoadMoreListener implements a.a.a.a.a.k.c_2 {
    public final UserFragment fragment;

    public UserLoadMoreListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        UserFragment userFragment = this.fragment;
        // This requests page + 1 without advancing the page field here.
        userFragment.loadData(1, userFragment.page + 1);
    }
}
