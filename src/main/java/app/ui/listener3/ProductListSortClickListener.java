package app.ui.listener3;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import ui.binding.ProductListBinding;

public final class ProductListSortClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListSortClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the price sort: state 1 switches to descending, any other state to ascending
        int sortState = this.activity.getTabIndex();
        // Transitions: 0 → 1 (asc), 1 → 2 (desc), 2 or any other value → 1 (asc). Example: 0 → 1 →
        // 2 → 1 → 2; state 0 is never re-entered here. Every branch sets the price label to the
        // main color.
        int nextState = 1;
        if (sortState != 0) {
            if (sortState != 1) {
                ProductListBinding binding = this.activity.binding;
                binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_up);
                this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
                this.activity.orderBy = "price_asc";
            } else {
                ProductListBinding binding = this.activity.binding;
                binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_down);
                this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
                this.activity.orderBy = "price_desc";
                nextState = 2;
            }
        } else {
            ProductListBinding binding = this.activity.binding;
            binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_up);
            this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
            this.activity.orderBy = "price_asc";
        }
        this.activity.setTabIndex(nextState);
        // A new request (load type 0) restarts paging at page 1, so the reload replaces the list
        // with the first page in the new order.
        this.activity.loadType = 0;
        this.activity.updateTabStyle(2);
        // orderBy must already be set when requestProductList runs.
        this.activity.requestProductList();
    }
}
