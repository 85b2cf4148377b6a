/*
 * Switches the user fragment to tab index 1 on any click, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;

public final class UserFragTabClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.switchTab(1);
    }

    public UserFragTabClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }
}
