/*
 * Handles taps on a home module's title image. It looks up the item at the holder's current
 * position, opens the title image URL as a deep link, and reports a banner click. The report
 * carries the module's related id, its module type text, the module id and the title image id.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class HomeModuleTitleClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;
    public final HomeModuleData moduleData;

    public HomeModuleTitleClickListener(HomeModuleAdapter adapter, ViewHolder holder, HomeModuleData moduleData) {
        this.adapter = adapter;
        this.holder = holder;
        this.moduleData = moduleData;
    }

    @Override public final void onClick(View view) {
        HomeModuleItem item = adapter.getItemAt(holder.getAdapterPosition());
        // When getItemAt returns null, the link does not open and no click is reported.
        if (item != null) {
            DeepLinkUtils.openUrl(adapter.context2, item.getTitleImg().getUrl());
            AppUtils.sendBannerClick(adapter.pageType, moduleData.getRelated_id(), MessageBuilders.appendModuleType(moduleData, new StringBuilder(), ""), moduleData.getModule_id(), null, item.getTitleImg().getId());
        }
    }
}
