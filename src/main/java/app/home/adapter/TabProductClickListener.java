/*
 * Handles a tap on a product inside a home module. It reports a banner click with the page type,
 * the module identifiers and the team identifiers. It then opens the team's product detail with
 * the source label "Home".
 */
package app.home.adapter;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class TabProductClickListener implements android.view.View.OnClickListener {

    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;
    public final HomeModuleData module;
    public final TeamEntity team;

    public TabProductClickListener(HomeModuleAdapter adapter, ViewHolder holder, HomeModuleData mm, TeamEntity t) {
        this.adapter = adapter;
        this.holder = holder;
        this.module = mm;
        this.team = t;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The click is reported only while the holder still maps to an item, but the product
        // detail below opens either way.
        if (adapter.getItemAt(holder.getAdapterPosition()) != null) {
            AppUtils.sendBannerClick(adapter.pageType, module.getRelated_id(),
                MessageBuilders.appendModuleType(module, new StringBuilder(), ""),
                module.getModule_id(), team.getBanner_id(),
                MessageBuilders.appendTeamId(team, new StringBuilder(), ""));
        }
        TeamCardBinder.openProductDetail(adapter.context2, team, "Home");
    }
}
