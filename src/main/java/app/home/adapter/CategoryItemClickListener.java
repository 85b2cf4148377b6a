/*
 * Opens the tapped category's URL and records a "category_click" event with the category id. The
 * row is looked up by the holder's adapter position when the tap happens, not when it was bound.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.response.HomeCategoryItem;

/**
 * 分类item的点击事件
 */
public class CategoryItemClickListener implements View.OnClickListener {

    public final HomeCategoryAdapter adapter;
    public final ViewHolder holder;

    public CategoryItemClickListener(HomeCategoryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        HomeCategoryItem categoryRvItem = HomeCategoryAdapter.getItemAt(adapter, holder.getAdapterPosition());

        // A null lookup result means the tap does nothing.
        if (null != categoryRvItem) {
            DeepLinkUtils.openUrlWithTrack(
                    adapter.context,
                    "category_click",
                    categoryRvItem.getCategoryItem().getUrl(),
                    categoryRvItem.getCategoryItem().getId() + "");
        }
    }
}
