/*
 * Reloads the product list when the soft keyboard closes. Each layout pass compares the current
 * keyboard state with isReady, which holds whether the keyboard was shown on the previous pass.
 */
package app.ui.listener3;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import app.display.AppUtils;

public final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProductListActivity activity;

    @Override
    public final void onGlobalLayout() {
        ProductListActivity productListActivity = this.activity;
        if (productListActivity.isReady) {
            FrameLayout frameLayout = productListActivity.binding.flContainerSearchListAcy;
            if (!AppUtils.isKeyboardShown(frameLayout)) {
                // Load type 2 is used when the end-side drawer is open, and 0 otherwise.
                productListActivity.loadType = productListActivity.binding.drawerLayout.isDrawerOpen(Gravity.END) ? 2 : 0;
                productListActivity.requestProductList();
            }
        }
        // isReady is updated on every pass after the check, so the next pass compares against this
        // one.
        productListActivity.isReady = AppUtils.isKeyboardShown(productListActivity.binding.flContainerSearchListAcy);
    }

    public SearchLayoutListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
