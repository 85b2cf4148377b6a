/*
 * A click starts LoginActivity from the fragment's activity through
 * DeepLinkUtils.startActivityThrottled. The fragment only supplies that activity.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

public final class UserLoginClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public UserLoginClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Try to navigate to login
     */
    @Override
    public final void onClick(View view) {
        DeepLinkUtils.startActivityThrottled(fragment.activity, LoginActivity.class);
    }
}
