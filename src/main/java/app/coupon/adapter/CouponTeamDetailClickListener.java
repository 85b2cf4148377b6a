/*
 * Opens the product detail screen for a free-gift coupon, passing the team detail's id under the
 * "id" extra. It launches only when the team detail's publish value is 1; otherwise the tap does
 * nothing.
 */
package app.coupon.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.CouponModule;

/**
 * Launch team detail.
 */
public final class CouponTeamDetailClickListener implements View.OnClickListener {

    public final CouponAdapter adapter;
    public final CouponModule coupon;

    public CouponTeamDetailClickListener(CouponAdapter adapter, CouponModule coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        if (coupon.getTeamDetail().getPublish() == 1) {
            Intent intent = new Intent(adapter.fragment.activity, ProductDetailAcy.class)
                    .putExtra("id", coupon.getTeamDetail().getId());
            adapter.fragment.startActivity(intent);
        }
    }
}
