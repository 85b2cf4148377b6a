/*
 * Switches the product list to sorting by time. It resets the sort arrow image, colors the time
 * label with the main color, applies tab style 3 and reloads the list with loadType 0.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import androidx.core.content.ContextCompat;

public final class ProductTimeSortClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    @Override
    public final void onClick(View view) {
        ProductListActivity productListActivity = this.activity;
        productListActivity.binding.ivSortArrow.setImageResource(R.drawable.ic_arrow_normal);
        productListActivity.binding.tvSortTime.setTextColor(ContextCompat.getColor(productListActivity, R.color.main));
        productListActivity.loadType = 0;
        // orderBy is assigned before requestProductList is called, so the time sort is already in
        // place when that call runs.
        productListActivity.orderBy = "time";
        productListActivity.updateTabStyle(3);
        productListActivity.requestProductList();
    }

    public ProductTimeSortClickListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
