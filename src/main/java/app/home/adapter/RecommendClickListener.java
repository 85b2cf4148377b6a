/*
 * Handles a tap on a recommended product in the product detail list. It finds the item at the
 * holder's current position and logs a select-item analytics event for it. Then it opens the
 * product detail screen for the recommended product's id.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;

public final class RecommendClickListener implements View.OnClickListener {
    public final ProductSpecAdapter adapter;

    public final ViewHolder holder;

    public RecommendClickListener(ProductSpecAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The position is read at click time, so the lookup follows the row after any item
        // changes; if no item is found for it, nothing happens.
        ProductSpecItem item = adapter.getProductSpecItem(holder.getAdapterPosition());
        Intent intent;
        if (item != null) {
            Team.DataEntity.PopuListEntity data = item.getRecommendItem();
            // The analytics product uses the id as a string, the product name and team price, no
            // third value and a quantity of 1, under the list name "ProductInfoRecommendItem".
            AppUtils.logSelectItem(adapter.context,
                    "ProductInfoRecommendItem",
                    new AnalyticsProduct("" + data.getId(),
                            data.getProduct(), null,
                            data.getTeam_price(), 1));
            intent = new Intent(adapter.context, ProductDetailAcy.class);
            intent.putExtra("id", item.getRecommendItem().getId());
            adapter.context.startActivity(intent);
        }
    }
}
