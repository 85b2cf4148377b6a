/*
 * Opens the product detail page for the product attached to a coupon module. It does this only
 * when that product's publish flag is 1. Any other value makes the click do nothing.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.CouponModule;

public final class CouponDetailClickListener implements View.OnClickListener {
    public final HomeModuleAdapter presenter;
    public final CouponModule coupon;

    public CouponDetailClickListener(HomeModuleAdapter presenter, CouponModule coupon) {
        this.presenter = presenter;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        if (coupon.getTeamDetail().getPublish() == 1) {
            Intent intent = new Intent(presenter.context, ProductDetailAcy.class);
            // The detail screen reads the product from the "id" extra, here the team detail's id.
            intent.putExtra("id", coupon.getTeamDetail().getId());
            presenter.context.startActivity(intent);
        }
    }
}
