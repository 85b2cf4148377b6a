/*
 * Toggles a coupon row between collapsed and expanded. onClick flips the coupon's expand flag and
 * updates the same holder views directly, without a full rebind. Writing the flag back to the
 * model keeps the state when CouponAdapter.convert redraws the row later.
 */
package app.coupon.adapter;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;

/**
 * 切换展开状态
 */
public final class CouponExpandClickListener implements View.OnClickListener {

    public final CouponModule coupon;
    public final app.home.adapter.base.ViewHolder holder;

    public CouponExpandClickListener(CouponModule coupon, app.home.adapter.base.ViewHolder holder) {
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 1 counts as collapsed, so the tap sets it to 1.
        if (coupon.getExpand() == 1) {
            coupon.setExpand(0);
            holder.setVisible(R.id.tv_coupon_platform, false);
            holder.setVisible(R.id.tv_coupon_limitation, false);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_down);
        } else {
            coupon.setExpand(1);
            holder.setVisible(R.id.tv_coupon_platform, true);
            holder.setVisible(R.id.tv_coupon_limitation, true);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_up);
        }
    }
}
