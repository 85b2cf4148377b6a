/*
 * Clears every selection in the product filter panel and reloads the product list with no filter.
 * It returns at once unless the fragment reports an active filter. Otherwise it walks the
 * fragment's filterList, blanks the min/max values of type-3 entries in both the item and the
 * adapter, and deselects every option. It then restyles the reset control, refreshes the adapter,
 * asks ProductListActivity to reload with an empty filter, and finally calls switchPanel(0).
 */
package app.login.sms;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.ProductListFilterItem;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class CancelFilterClickListener implements View.OnClickListener {
    public final ProductFilterFragment filterFragment;

    public CancelFilterClickListener(ProductFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(View v) {
        ProductFilterFragment fragment = this.filterFragment;
        if (!fragment.isFilterActive()) {
            return;
        }

        // Reset all filter selections
        for (ProductListFilterItem item : fragment.filterList) {
            // Type-3 entries hold min/max strings, and the adapter keeps its own copies, so both
            // sides are blanked to keep what is shown in step with the data.
            if (item.getFilterIdName() != null && item.getFilterIdName().getType() == 3) {
                // Reset price range
                item.getFilterIdName().setMin("");
                item.getFilterIdName().setMax("");
                fragment.adapter.setMaxPrice("");
                fragment.adapter.setMinPrice("");
            }
            // A null FilterIdName or a null option list becomes an empty list, so the loop below
            // does nothing for that item.
            List<FilterIdName> filterIdNameList = item.getFilterIdName() != null ? item.getFilterIdName().getList() : null;
            if (filterIdNameList == null) {
                filterIdNameList = new ArrayList<>();
            }
            for (FilterIdName filterIdName : filterIdNameList) {
                filterIdName.setSelected(0);
            }
        }

        // Reset header
        fragment.binding.categoryHeader.resetText.setBackgroundResource(R.drawable.bg_write_article_top_un_select);
        // Nothing remains selected, so the reset control goes back to its unselected background
        // and grey text.
        fragment.binding.categoryHeader.resetText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_gray_500));

        // Refresh UI
        fragment.adapter.notifyDataSetChanged();

        // Reload the product list without the filter
        ProductListActivity productListActivity = fragment.getProductListActivity();
        // The activity may be absent, and then only the panel is reset and no reload is requested.
        if (productListActivity != null) {
            productListActivity.setCurrentFilter("");
            // The empty filter and loadType are both set before requestProductList is called.
            productListActivity.loadType = 2;
            productListActivity.requestProductList();
        }
        fragment.switchPanel(0);
    }
}
