/*
 * Click handler that opens a url in the owner HomeModuleAdapter's context2 and then reports the
 * click. The report carries the owner's pageType, the module's related id, a module-type string
 * and the module id, with both trailing ids null.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.response.HomeModuleData;

/**
 * Opens the module url and reports the click.
 */
public final class FlashSaleViewAllClickListener implements View.OnClickListener {
    public final HomeModuleAdapter owner;
    public final String url;
    public final HomeModuleData data;

    public FlashSaleViewAllClickListener(HomeModuleAdapter owner, String url, HomeModuleData data) {
        this.owner = owner;
        this.url = url;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        HomeModuleData homeModuleData = data;
        DeepLinkUtils.openUrl(owner.context2, url);
        // The module-type string is built into a new StringBuilder on each click, so nothing
        // carries over between clicks.
        AppUtils.sendBannerClick(owner.pageType, homeModuleData.getRelated_id(),
                MessageBuilders.appendModuleType(homeModuleData, new StringBuilder(), ""),
                homeModuleData.getModule_id(), null, null);
    }
}
