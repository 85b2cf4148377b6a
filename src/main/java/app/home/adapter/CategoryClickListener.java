/*
 * Opens a home category's URL when the category view is tapped. The item is looked up from the
 * holder's adapter position at click time, so a moved row opens its current target. A null item
 * skips the click; otherwise the URL and the id, turned into a string, go to openUrlWithTrack
 * under "category_click".
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeCategoryItem;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

public class CategoryClickListener implements View.OnClickListener {
    public final HomeCategoryAdapter adapter;
    public final ViewHolder holder;

    public CategoryClickListener(HomeCategoryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HomeCategoryItem item2 = HomeCategoryAdapter.getItemAt(adapter, holder.getAdapterPosition());
        if (item2 != null) {
            DeepLinkUtils.openUrlWithTrack(adapter.context10, "category_click", item2.getCategoryTitleItem().getUrl(),
                    item2.getCategoryTitleItem().getId() + "");

        }
    }
}
