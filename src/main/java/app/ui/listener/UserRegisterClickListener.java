/*
 * Opens the registration screen when the bound view is tapped, using
 * DeepLinkUtils.startActivityThrottled with the fragment's activity.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;

public final class UserRegisterClickListener implements View.OnClickListener {

    private final UserFragment fragment;

    public UserRegisterClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DeepLinkUtils.startActivityThrottled(fragment.activity, RegisterActivity.class);
    }
}
