/*
 * Handles a tap on a product inside a product banner. It first reports the click with the
 * adapter's title, the module's related id, module type text and module id, a null banner id, and
 * the team id text. Then it opens the team's URL with the row's context.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.TeamEntity;

public final class ProductItemClickListener implements View.OnClickListener {
    public final ProductBannerAdapter owner;
    public final TeamEntity team;
    public final ProductBannerAdapter.ProductHolder holder;

    public ProductItemClickListener(ProductBannerAdapter owner, TeamEntity team, ProductBannerAdapter.ProductHolder holder) {
        this.owner = owner;
        this.team = team;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        TeamEntity teamEntity = team;
        AppUtils.sendBannerClick(
                owner.title,
                owner.module.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner.module, new StringBuilder(), ""),
                owner.module.getHomeModuleData().getModule_id(),
                null,
                MessageBuilders.appendTeamId(teamEntity, new StringBuilder(), "")
        );
        // Navigation comes after the report, so the report is always sent before the page changes.
        DeepLinkUtils.openUrl(holder.itemView.getContext(), teamEntity.getUrl());
    }
}
