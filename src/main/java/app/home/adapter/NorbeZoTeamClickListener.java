/*
 * Opens the NorbeZo team detail screen for the team's current shop and id, then reports a banner
 * click for the module item. The report passes null where other listeners pass a data id, and the
 * team id as a string where they pass a special id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class NorbeZoTeamClickListener implements View.OnClickListener {
    public final HomeModuleAdapter holder;
    public final NorbeZoTeam team;
    public final HomeModuleItem item;

    public NorbeZoTeamClickListener(HomeModuleAdapter holder, NorbeZoTeam team, HomeModuleItem item) {
        this.holder = holder;
        this.team = team;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.context;
        context.startActivity(NorbeZoTeamDetailActivity.newIntent(context, team.getCurrentShopId(), team.getId()));
        // "" + team.getId() turns the numeric id into text, so an id of 512 is sent as "512".
        AppUtils.sendBannerClick(holder.pageType, item.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
                item.getHomeModuleData().getModule_id(), null, "" + team.getId());
    }
}
