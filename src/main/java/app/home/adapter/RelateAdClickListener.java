/*
 * Click handler for a related-ad module: it finds the tapped row at click time, opens the first
 * module entry's URL, then reports a banner click with the module's identifiers.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

public final class RelateAdClickListener implements View.OnClickListener {
    public final  HomeModuleAdapter          adapter;
    public final  ViewHolder               holder;

    public RelateAdClickListener(HomeModuleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        // The position is read on click rather than at bind, so the click uses the row's current
        // item; a null item skips both the navigation and the report.
        HomeModuleItem item = this.adapter.getItemAt(this.holder.getAdapterPosition());
        if (item != null) {
            // Only entry 0 of getMultiModuleData supplies the URL and the reported ids, so that
            // list must be non-empty.
            DeepLinkUtils.openUrl(this.adapter.context2, item.getMultiModuleData().get(0).getUrl());
            AppUtils.sendBannerClick(this.adapter.pageType, item.getHomeModuleData().getRelated_id(),
                    MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
                    item.getHomeModuleData().getModule_id(),
                    item.getMultiModuleData().get(0).getId(),
                    item.getMultiModuleData().get(0).getSpecial_id());
        }
    }
}
