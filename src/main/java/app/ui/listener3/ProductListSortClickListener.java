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
        int sortState = this.activity.priceSortState;
        // Transitions: 0 → 1 (asc), 1 → 2 (desc), 2 or any other value → 1 (asc). Example: 0 → 1 →
        // 2 → 1 → 2; state 0 is never re-entered here. Every branch sets the price label to the
        // main color.
        int nextState = 1;
        if (sortState != 0) {
            if (sortState != 1) {
                ProductListBinding binding = this.activity.binding;
                binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_up);
                this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
                this.activity.sortType = "price_asc";
            } else {
                ProductListBinding binding = this.activity.binding;
                binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_down);
                this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
                this.activity.sortType = "price_desc";
                nextState = 2;
            }
        } else {
            ProductListBinding binding = this.activity.binding;
            binding.ivPriceSort.setImageResource(R.drawable.ic_arrow_up);
            this.activity.binding.tvPrice.setTextColor(ContextCompat.getColor(this.activity, R.color.main));
            this.activity.sortType = "price_asc";
        }
        this.activity.priceSortState = nextState;
        // Paging restarts at 0 so the reload fetches the first page in the new order.
        this.activity.page = 0;
        this.activity.selectSortTab(2);
        // sortType must already be set when loadProducts runs.
        this.activity.loadProducts();
    }
}
