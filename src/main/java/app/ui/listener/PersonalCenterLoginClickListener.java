/*
 * Sends a click on the personal center's login entry to the sign-in screen.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;

public final class PersonalCenterLoginClickListener implements View.OnClickListener {
    public final PersonalCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        PersonalCenterFragment fragment = this.fragment;
        // No Intent is built here; DeepLinkUtils.startActivityThrottled receives the fragment's
        // activity field and the SignInAcy class and does the launch.
        DeepLinkUtils.startActivityThrottled(fragment.activity, SignInAcy.class);
    }

    public PersonalCenterLoginClickListener(PersonalCenterFragment personalCenterFragment) {
        fragment = personalCenterFragment;
    }
}
