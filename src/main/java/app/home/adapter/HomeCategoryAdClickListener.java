/*
 * Opens the ad link of a tapped home category brand row. The row is looked up in the adapter's
 * items by the holder's current position. Nothing happens when that position is negative. The
 * row's ad block is read without a null check, so it must exist.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.HomeCategoryBrandItem;

public class HomeCategoryAdClickListener implements View.OnClickListener {
    public final HomeBrandAdapter presenter;
    public final ViewHolder holder;

    public HomeCategoryAdClickListener(HomeBrandAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        HomeCategoryBrandItem item;
        if (adapterPosition < 0) {
            item = null;
        } else {
            item = presenter.items.get(adapterPosition);
        }
        if (item != null) {
            DeepLinkUtils.openUrl(presenter.context, item.getAdBlock().getUrl());
        }
    }
}
