/*
 * Launches the points details screen on click, using the Intent that
 * PointsDetailsActivity.newIntent builds for the fragment's context.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;

public final class UserFragPointsClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The context comes from getContext, not the fragment's activity field, and is null if the
        // fragment is not attached.
        Context context = fragment.getContext();
        Intent intent = PointsDetailsActivity.newIntent(context);
        fragment.startActivity(intent);
    }

    public UserFragPointsClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }
}
