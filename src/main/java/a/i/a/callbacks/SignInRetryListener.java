/*
 * Retries loading the sign-in data when the user taps the failed-load view, by calling
 * loadSignInData on the stored sign-in activity.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class SignInRetryListener implements LoadStatusView.LoadFailClickListener {
    public final SignInAcy activity;

    public SignInRetryListener(SignInAcy signInAcy) {
        this.activity = signInAcy;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadSignInData();
    }
}
