/*
 * When the user taps the failed-load view, calls loadProfile on the activity again.
 */
package app.ui;

import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProfileRetryListener implements LoadStatusView.LoadFailClickListener {

    public final MyProfileAcy activity;

    public ProfileRetryListener(MyProfileAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadProfile();
    }
}
