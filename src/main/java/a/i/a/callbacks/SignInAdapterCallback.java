/*
 * Holds the sign-in activity for the sign-in adapter's listener interface; it overrides no
 * listener methods.
 */
package a.i.a.callbacks;

import app.home.adapter.SignInAdapter;

import com.lannenix.lannenix.activity.SignInAcy;

/**
 * 签到
 */
public class SignInAdapterCallback implements SignInAdapter.SignInListener {
    public final SignInAcy activity;

    public SignInAdapterCallback(SignInAcy activity) {
        this.activity = activity;
    }


}
