/*
 * Expands or collapses a coupon row on click, keeping the state in the coupon's expand value. A
 * value of 0 means collapsed, so the click sets 1, turns the arrow up and shows the platform and
 * limitation lines. Any other value collapses the row back to 0 and hides those lines.
 */
package app.payment.adapter;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.newworld.adapter.ConfirmCouponAdapter;

public final class CouponExpandListener implements View.OnClickListener {
    public final ConfirmCouponAdapter.ViewHolder viewHolder;
    public final CouponModule couponModule;

    public CouponExpandListener(ConfirmCouponAdapter.ViewHolder viewHolder, CouponModule couponModule) {
        this.viewHolder = viewHolder;
        this.couponModule = couponModule;
    }

    @Override
    public final void onClick(View view) {
        if (couponModule.getExpand() == 0) {
            couponModule.setExpand(1);
            viewHolder.ivCouponMore.setImageResource(R.drawable.ic_coupon_up);
            viewHolder.tvCouponPlatform.setVisibility(View.VISIBLE);
            viewHolder.tvCouponLimitation.setVisibility(View.VISIBLE);
        } else {
            couponModule.setExpand(0);
            viewHolder.ivCouponMore.setImageResource(R.drawable.ic_coupon_down);
            viewHolder.tvCouponPlatform.setVisibility(View.GONE);
            viewHolder.tvCouponLimitation.setVisibility(View.GONE);
        }
    }
}
