package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProductListActivity activity = this.activity;
        // reload from the first page when the status layout is in state 1
        if (activity.binding.statusLayout.getStatus() == 1) {
            // page goes back to 1 before requestProductList is called. In any other status the click
            // does nothing.
            activity.pageNumber = 1;
            activity.requestProductList();
        }
    }
}
