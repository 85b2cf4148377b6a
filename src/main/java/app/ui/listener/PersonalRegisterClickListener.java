/*
 * Opens the registration screen from the personal center through
 * DeepLinkUtils.startActivityThrottled. It uses the fragment's activity field, not getActivity(),
 * and passes no extras.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;

public final class PersonalRegisterClickListener implements View.OnClickListener {
    public final PersonalCenterFragment personalFrag;

    public PersonalRegisterClickListener(PersonalCenterFragment personalFrag) {
        this.personalFrag = personalFrag;
    }

    @Override
    public final void onClick(View view) {
        DeepLinkUtils.startActivityThrottled(this.personalFrag.activity, RegisterActivity.class);
    }
}
