/*
 * Handles a click on a home module item. It opens the item's link, then reports the click with the
 * page type, the related id, the module type text, the module id, the item id and the special id.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class HomeModuleClickListener implements View.OnClickListener {
    public final HomeModuleAdapter presenter;
    public final ViewHolder holder;

    public HomeModuleClickListener(HomeModuleAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewHolder viewHolder = this.holder;
        // The item is looked up when the click happens, not when the view is bound, so it follows
        // the holder's current position. A null result skips both the navigation and the report.
        HomeModuleItem moduleItem = presenter.getItemAt(viewHolder.getAdapterPosition());

        if (moduleItem != null) {
            DeepLinkUtils.openUrl(presenter.context, moduleItem.getSingleModuleData().getUrl());
            AppUtils.sendBannerClick(presenter.pageType, moduleItem.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(moduleItem, new StringBuilder(), ""), moduleItem.getHomeModuleData().getModule_id(), moduleItem.getSingleModuleData().getId(), moduleItem.getSingleModuleData().getSpecial_id());
        }
    }
}
