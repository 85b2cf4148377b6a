/*
 * Click listener for the product list screen that dismisses the filter popup if one exists.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListPopupDismissListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListPopupDismissListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View it) {
        // The popup is read fresh on each click, so while the field is still null the click does
        // nothing.
        PopupWindow filterPopup = this.activity.filterPopup;
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
    }
}
