package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.community.activity.FollowActivity;

public final class UserFollowClickListener implements View.OnClickListener {
    public final UserFragment userFragment;

    public UserFollowClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public final void onClick(View v) {
        // Nothing opens with a follow count of zero or less. The user id is passed as a string.
        if (userFragment.userInfo.getFollowCount() > 0) {
            userFragment.startActivity(FollowActivity.newIntent(userFragment.getContext(), 0, userFragment.userInfo.getId() + ""));
        }
    }
}
