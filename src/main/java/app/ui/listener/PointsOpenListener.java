/*
 * Click handler that opens PointsDetailsActivity from PersonalCenterFragment.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;

public final class PointsOpenListener implements View.OnClickListener {
    public final PersonalCenterFragment fragment;

    public PointsOpenListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The intent is built from getContext(), which is null when the fragment is detached, so
        // this relies on the fragment being attached.
        fragment.startActivity(
                PointsDetailsActivity.createIntent(fragment.getContext())
        );
    }
}
