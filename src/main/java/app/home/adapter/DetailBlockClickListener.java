/*
 * Opens a product detail block's URL through DeepLinkUtils.openUrlWithTrack with the event name
 * "block_clicks". The spec item is fetched by holder position when the click happens. If
 * getProductSpecItem returns null, the click does nothing.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.response.ProductSpecItem;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

public final class DetailBlockClickListener implements View.OnClickListener {
    public final ProductSpecAdapter adapter;
    public final ViewHolder holder;

    public DetailBlockClickListener(ProductSpecAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        ProductSpecItem item = adapter.getProductSpecItem(holder.getAdapterPosition());
        if (item != null) {
            // The id is appended to "" so it is passed as a string.
            DeepLinkUtils.openUrlWithTrack(adapter.context, "block_clicks", item.getProductDetailBlocks().getUrl(), item.getProductDetailBlocks().getId() + "");
        }
    }
}
