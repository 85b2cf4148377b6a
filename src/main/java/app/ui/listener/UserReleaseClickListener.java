/*
 * Starts the release screen for the user's first selected team. That team's cart id is passed
 * through ReleaseActivity.createIntentWithOrderId.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;

public final class UserReleaseClickListener implements android.view.View.OnClickListener {
    public final UserFragment userFrag;

    public UserReleaseClickListener(UserFragment userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when selectedTeams is empty.
        if (userFrag.selectedTeams.size() != 0) {
            // Only index 0 is used; any further selected teams are not passed on.
            userFrag.startActivity(ReleaseActivity.createIntentWithOrderId(userFrag.getContext(), userFrag.selectedTeams.get(0).getCart_id()));
        }
    }
}
