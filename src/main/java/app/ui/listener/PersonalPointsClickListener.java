/*
 * Opens the points details screen when the bound view is tapped, using
 * PointsDetailsActivity.newIntent with the fragment's context.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;

public final class PersonalPointsClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    public PersonalPointsClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(PointsDetailsActivity.newIntent(fragment.getContext()));
    }
}
