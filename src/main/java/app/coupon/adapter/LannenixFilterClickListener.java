/*
 * Click listener that asks the coupon fragment to switch category by passing the fixed key below
 * to selectCategory, in the same way as the other filter listeners.
 */
package app.coupon.adapter;

import android.view.View;

import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;

/**
 * Category filter.
 */
public final class LannenixFilterClickListener implements View.OnClickListener {

    public final MyCouponFrag fragment;

    public LannenixFilterClickListener(MyCouponFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectCategory("lannenix");
    }
}
