/*
 * Click listener that closes the product list screen by calling finish on the activity it was
 * given, without any checks or a result.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListCloseListener implements View.OnClickListener {
    public final ProductListActivity activity;

    @Override
    public final void onClick(View view) {
        ProductListActivity productListActivity = this.activity;
        productListActivity.finish();
    }

    public ProductListCloseListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
