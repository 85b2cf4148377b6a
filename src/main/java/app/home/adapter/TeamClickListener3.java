/*
 * Opens the product detail for one team card inside a home module, then records a banner click.
 * Team and module item are fixed when the listener is built, not looked up by holder position, so
 * a click always refers to the card as it was bound. The tracked id comes from
 * MessageBuilders.appendTeamId rather than team.getId(), and openProductDetail receives the fixed
 * string "Home".
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.display.AppUtils;
import app.deeplink.TeamCardBinder;
import app.ui.util.MessageBuilders;

public final class TeamClickListener3 implements View.OnClickListener {
    public final HomeModuleAdapter parent;
    public final TeamEntity team;
    public final HomeModuleItem item;

    public TeamClickListener3(HomeModuleAdapter parent, TeamEntity team, HomeModuleItem item) {
        this.parent = parent;
        this.team = team;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        TeamCardBinder.openProductDetail(parent.context2, team, "Home");
        // Banner analytics
        AppUtils.sendBannerClick(
                parent.pageType,
                item.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
                item.getHomeModuleData().getModule_id(),
                null,
                MessageBuilders.appendTeamId(team, new StringBuilder(), "")
        );
    }
}
