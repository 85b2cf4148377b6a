package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;

public final class UserTabClickListener implements View.OnClickListener {
    public final UserFragment userFragment;

    public UserTabClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public final void onClick(View v) {
        // Always selects tab 0, whichever view was clicked.
        userFragment.switchTab(0);
    }
}
