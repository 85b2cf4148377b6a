/*
 * Click handler that opens SignInAcy through DeepLinkUtils.startActivityThrottled rather than
 * through startActivity directly.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.fragment.UserFragment;

public final class SignInClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public SignInClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DeepLinkUtils.startActivityThrottled(fragment.activity, SignInAcy.class);
    }
}
