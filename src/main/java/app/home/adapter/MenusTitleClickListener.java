/*
 * Handles a tap on a home category title by looking up the item at the holder's current adapter
 * position and opening its menu-title URL through a tracked deep link. The event is named
 * "category_click" and carries the menu-title id as text.
 */
package app.home.adapter;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.HomeCategoryItem;

public class MenusTitleClickListener implements android.view.View.OnClickListener {

    public final HomeCategoryAdapter adapter;
    public final ViewHolder holder;

    public MenusTitleClickListener(HomeCategoryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View v) {
        HomeCategoryItem item = HomeCategoryAdapter.getItemAt(adapter, holder.getAdapterPosition());
        // No item at that position means the tap does nothing.
        if (item != null) {
            DeepLinkUtils.openUrlWithTrack(
                    adapter.context10,
                    "category_click",
                    item.getMenusTitleItem().getUrl(),
                    "" + item.getMenusTitleItem().getId());
        }
    }
}
