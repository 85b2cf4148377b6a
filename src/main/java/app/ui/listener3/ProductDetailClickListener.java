/*
 * Opens product detail, with the Search List source tag, for taps on product list rows whose item
 * type is 0, 1 or 4; taps on rows of any other type are ignored.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import app.deeplink.TeamCardBinder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ProductDetailClickListener implements OnItemClickListener {
    public final ProductListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListActivity productListActivity = this.activity;
        // The position indexes productItems directly, so that list must stay in step with the
        // adapter's rows.
        if (productListActivity.productItems.get(position).getItemType() == 1 || productListActivity.productItems.get(position).getItemType() == 0 || productListActivity.productItems.get(position).getItemType() == 4) {
            TeamCardBinder.openProductDetail(productListActivity, productListActivity.productItems.get(position).getTeam(), "Search List");
        }
    }

    public ProductDetailClickListener(ProductListActivity activity) {
        this.activity = activity;
    }
}
