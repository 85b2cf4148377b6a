/*
 * Click handler that opens PointsDetailsActivity from UserFragment.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;

public final class PointsClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public PointsClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getContext() returns null once the fragment is detached, so a click must arrive while
        // the fragment is attached.
        fragment.startActivity(
                PointsDetailsActivity.createIntent(fragment.getContext())
        );
    }
}
