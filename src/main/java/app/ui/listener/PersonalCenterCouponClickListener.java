/*
 * Opens the coupon screen from the personal center: a click builds an explicit Intent for
 * MyCouponActivity, with the fragment's activity as context, and starts it through the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;

import java.util.Objects;

public final class PersonalCenterCouponClickListener implements View.OnClickListener {
    public final PersonalCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        PersonalCenterFragment persoalCtFrag = this.fragment;
        // Fails fast with NullPointerException if the listener was built with a null fragment.
        Objects.requireNonNull(persoalCtFrag);
        Intent intent = new Intent();
        intent.setClass(persoalCtFrag.activity, MyCouponActivity.class);
        persoalCtFrag.startActivity(intent);
    }

    public PersonalCenterCouponClickListener(PersonalCenterFragment personalCenterFragment) {
        fragment = personalCenterFragment;
    }
}
