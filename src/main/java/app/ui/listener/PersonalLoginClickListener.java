/*
 * Opens the login screen from the personal center through DeepLinkUtils.startActivityThrottled. It
 * uses the fragment's activity field, not getActivity(), and checks no login state itself.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

public final class PersonalLoginClickListener implements View.OnClickListener {
    public final PersonalCenterFragment personalFrag;

    public PersonalLoginClickListener(PersonalCenterFragment personalFrag) {
        this.personalFrag = personalFrag;
    }

    @Override
    public final void onClick(View view) {
        DeepLinkUtils.startActivityThrottled(this.personalFrag.activity, LoginActivity.class);
    }
}
