/*
 * Opens a featured promotion product's detail page using the adapter's theme color, then reports
 * the click. The report takes the related id, module type and module id from the adapter's
 * moduleItem, plus the banner's id and the team id text. Team and banner are fixed when the
 * listener is built rather than looked up by position, so they always match the binding that
 * created the listener.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class HomeTeamClickListener implements View.OnClickListener {
    public final FeaturedPromotionAdapter owner;
    public final FeaturedPromotionAdapter.FeaturedPromotionHolder holder;
    public final TeamEntity team;
    public final HomeModuleData.DataBean banner;

    public HomeTeamClickListener(FeaturedPromotionAdapter owner, FeaturedPromotionAdapter.FeaturedPromotionHolder holder, TeamEntity team, HomeModuleData.DataBean banner) {
        this.owner = owner;
        this.holder = holder;
        this.team = team;
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        TeamEntity teamEntity = team;
        HomeModuleData.DataBean dataBean = banner;
        TeamCardBinder.openProductDetail(holder.itemView.getContext(), teamEntity, owner.themeColor);
        // The first argument is owner.bgColor, in the slot where other click reports pass a page
        // type or title.
        AppUtils.sendBannerClick(
                owner.bgColor,
                owner.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner.moduleItem, new StringBuilder(), ""),
                owner.moduleItem.getHomeModuleData().getModule_id(),
                dataBean.getId(),
                MessageBuilders.appendTeamId(teamEntity, new StringBuilder(), "")
        );
    }
}
