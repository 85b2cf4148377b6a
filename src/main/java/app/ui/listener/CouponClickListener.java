/*
 * Click handler that opens MyCouponActivity from the personal center fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;

public final class CouponClickListener implements View.OnClickListener {

    public final PersonalCenterFragment fragment;

    public CouponClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PersonalCenterFragment pf = fragment;
        Intent intent = new Intent();
        // The fragment's activity serves as the Intent's context, but the start goes through the
        // fragment's own startActivity.
        intent.setClass(pf.activity, MyCouponActivity.class);
        pf.startActivity(intent);
    }
}
