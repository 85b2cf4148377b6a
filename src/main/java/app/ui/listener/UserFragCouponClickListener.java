/*
 * Opens MyCouponActivity from the user fragment by building an explicit Intent with the fragment's
 * activity field as context and starting it via the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.fragment.UserFragment;

import java.util.Objects;

public final class UserFragCouponClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    @Override
    public final void onClick(View view) {
        UserFragment userFragment = this.fragment;
        // Throws NullPointerException at click time when the listener holds a null fragment.
        Objects.requireNonNull(userFragment);
        Intent intent = new Intent();
        intent.setClass(userFragment.activity, MyCouponActivity.class);
        userFragment.startActivity(intent);
    }

    public UserFragCouponClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }
}
