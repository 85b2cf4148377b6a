/*
 * Confirm callback for the product list screen. It refreshes the screen's message view through
 * AppUtils and then sets the cartUpdated flag back to false.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import app.ui.callback.OnConfirmCallback;
import app.display.AppUtils;

public final class ProductListRefreshListener implements OnConfirmCallback {
    public final ProductListActivity activity;

    @Override
    public final void onConfirm() {
        ProductListActivity productListActivity = this.activity;
        AppUtils.refreshMessageView(productListActivity.binding.messageView);
        productListActivity.cartUpdated = false;
    }

    public ProductListRefreshListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
