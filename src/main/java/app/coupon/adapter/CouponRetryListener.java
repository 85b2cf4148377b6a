/*
 * Retry handler for the coupon load-failure view; each tap calls requestCoupons again and leaves
 * the page and loading flags unchanged.
 */
package app.coupon.adapter;

import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public final class CouponRetryListener implements LoadStatusView.LoadFailClickListener {

    public final MyCouponFrag fragment;

    public CouponRetryListener(MyCouponFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailClick() {
        fragment.requestCoupons();
    }
}
