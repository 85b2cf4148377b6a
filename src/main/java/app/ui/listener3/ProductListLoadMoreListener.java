/*
 * Fetches the next product list page when the adapter asks for more, marking the load as type 1.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ProductListLoadMoreListener implements OnLoadMoreListener {
    public final ProductListActivity activity;

    @Override
    public final void onLoadMore() {
        ProductListActivity productListActivity = this.activity;
        productListActivity.loadType = 1;
        // Incrementing before the request means the request sees the new page number.
        productListActivity.pageNumber++;
        productListActivity.requestProductList();
    }

    public ProductListLoadMoreListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
