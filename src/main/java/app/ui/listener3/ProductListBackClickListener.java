/*
 * Click listener that, whichever view was clicked, sends the product list activity to the cart
 * through AppUtils.goToCart.
 */
package app.ui.listener3;

import android.view.View;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListBackClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListBackClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppUtils.goToCart(this.activity);
    }
}
