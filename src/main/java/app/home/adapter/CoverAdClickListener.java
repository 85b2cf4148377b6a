/*
 * Handles a tap on a cover ad in the home module list. It resolves the item at the holder's
 * current position, opens its single-module URL, and reports a banner click. The report carries
 * the page type, related id, module type text, module id, and the single module's id and special
 * id. When getItemAt returns null nothing happens.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class CoverAdClickListener implements View.OnClickListener {
    public final HomeModuleAdapter owner;
    public final ViewHolder holder;

    public CoverAdClickListener(HomeModuleAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The position is read at tap time, so the listener stays correct after rows move;
        // getItemAt is relied on to return null for positions it can't serve.
        HomeModuleItem homeModuleItem = owner.getItemAt(position);
        if (homeModuleItem != null) {
            DeepLinkUtils.openUrl(owner.context2, homeModuleItem.getSingleModuleData().getUrl());
            // The module type text comes from appendItemModuleType, given a fresh StringBuilder
            // and an empty string.
            AppUtils.sendBannerClick(owner.pageType,
                    homeModuleItem.getHomeModuleData().getRelated_id(),
                    MessageBuilders.appendItemModuleType(homeModuleItem, new StringBuilder(), ""),
                    homeModuleItem.getHomeModuleData().getModule_id(),
                    homeModuleItem.getSingleModuleData().getId(),
                    homeModuleItem.getSingleModuleData().getSpecial_id()
            );
        }

    }
}
