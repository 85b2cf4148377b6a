/*
 * Closes the sort popup on the product list when its view is clicked. Nothing happens if the popup
 * was never created.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterDismissListener implements View.OnClickListener {

    public final ProductListActivity activity;

    public ProductFilterDismissListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity productListActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListActivity, "this$0");
        // Only the sort popup is dismissed; the filter popup and the shade view are not touched
        // here.
        PopupWindow popupWindow = productListActivity.sortPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
