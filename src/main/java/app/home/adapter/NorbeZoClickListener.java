/*
 * Opens the detail screen of a team from a home module and then reports the tap as a banner click.
 * The report carries the adapter's page type, the module's related id and module id, a module-type
 * string built from the item, and the team id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

public final class NorbeZoClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final NorbeZoTeam team;
    public final HomeModuleItem module;

    public NorbeZoClickListener(HomeModuleAdapter adapter, NorbeZoTeam team, HomeModuleItem module) {
        this.adapter = adapter;
        this.team = team;
        this.module = module;
    }

    @Override
    public final void onClick(View it) {
        Context context = adapter.context;
        // The detail screen needs both the team's current shop id and the team id.
        context.startActivity(NorbeZoTeamDetailActivity.newIntent(context, team.getCurrentShopId(), team.getId()));

        AppUtils.sendBannerClick(adapter.pageType, module.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(module, new StringBuilder(), ""),
                module.getHomeModuleData().getModule_id(),
                null,
                team.getId() + "");
    }
}
