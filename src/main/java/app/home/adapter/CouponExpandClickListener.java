/*
 * Toggles a coupon row between collapsed and expanded. It swaps the arrow icon and shows or hides
 * the platform and limitation lines. The state is stored on the coupon model, so it lives on that
 * object rather than on the recycled holder.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;

public final class CouponExpandClickListener implements View.OnClickListener {
    public final CouponModule coupon;
    public final ViewHolder holder;

    public CouponExpandClickListener(CouponModule coupon, ViewHolder holder) {
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 counts as collapsed; any other value is treated as expanded, so the tap collapses
        // the row.
        if (coupon.getExpand() == 0) {
            coupon.setExpand(1);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_up);
            holder.setVisible(R.id.tv_coupon_platform, true);
            holder.setVisible(R.id.tv_coupon_limitation, true);
        } else {
            coupon.setExpand(0);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_down);
            holder.setVisible(R.id.tv_coupon_platform, false);
            holder.setVisible(R.id.tv_coupon_limitation, false);
        }
    }
}
