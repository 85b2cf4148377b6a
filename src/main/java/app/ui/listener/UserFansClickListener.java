/*
 * Opens the fan list for the shown user, with the user id passed as a string. This happens only
 * when the fan count is above zero, so tapping a zero count does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.community.activity.MyFanActivity;

public final class UserFansClickListener implements android.view.View.OnClickListener {
    public final UserFragment userFrag;

    public UserFansClickListener(UserFragment userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public final void onClick(View view) {
        if (userFrag.userInfo.getFansCount() > 0) {
            userFrag.startActivity(MyFanActivity.newIntent(userFrag.getContext(), "" + userFrag.userInfo.getId()));
        }
    }
}
