/*
 * Opens the user's coupon list screen from the user fragment. The explicit intent is built on the
 * fragment's activity field and carries no extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.fragment.UserFragment;

public final class UserCouponClickListener implements android.view.View.OnClickListener {
    public final UserFragment userFrag;

    public UserCouponClickListener(UserFragment userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(userFrag.activity, MyCouponActivity.class);
        userFrag.startActivity(intent);
    }
}
