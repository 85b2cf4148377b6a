/*
 * Handles the tap on a home module's main button. It opens the single module data's URL, then
 * reports a banner click with the module's related and module ids, a module-type string built from
 * the item, and the single data's id and special id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class MainButtonClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final HomeModuleItem item;

    public MainButtonClickListener(HomeModuleAdapter adapter, HomeModuleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // getSingleModuleData and getHomeModuleData must both be non-null, or the tap throws
        // NullPointerException.
        DeepLinkUtils.openUrl(adapter.context, item.getSingleModuleData().getUrl());
        AppUtils.sendBannerClick(adapter.pageType, item.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
                item.getHomeModuleData().getModule_id(), item.getSingleModuleData().getId(),
                item.getSingleModuleData().getSpecial_id());
    }
}
