package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import app.deeplink.TeamCardBinder;

public final class ProductItemClickListener2 implements a.a.a.a.a.k.b_2 {
    public final ProductListActivity activity;

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        ProductListActivity productListActivity = this.activity;
        // Only item types 0, 1 and 4 open product detail; other types ignore the tap. position
        // indexes productItems directly, so the list must match the adapter's order.
        if (productListActivity.productItems.get(position).getItemType() == 1 || productListActivity.productItems.get(position).getItemType() == 0 || productListActivity.productItems.get(position).getItemType() == 4) {
            TeamCardBinder.openProductDetail(productListActivity, productListActivity.productItems.get(position).getTeam(), "Search List");
        }
    }

    public ProductItemClickListener2(ProductListActivity activity) {
        this.activity = activity;
    }
}
