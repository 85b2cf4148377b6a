/*
 * Click handler for a flash-sale banner product. It opens product detail for the clicked
 * TeamEntity with the owner FlashSaleBannerAdapter's moduleName as source, then reports the click.
 * The report is built like HomeModuleItemClickListener's, from the owner's moduleId and moduleItem
 * plus the DataBean's id and special id.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.Objects;

/**
 * Opens the product detail of the clicked team and reports the click.
 */
public final class TeamItemClickListener implements View.OnClickListener {
    public final FlashSaleBannerAdapter owner;
    public final FlashSaleBannerAdapter.FlashSaleHolder holder;
    public final TeamEntity team;
    public final HomeModuleData.DataBean dataBean;

    public TeamItemClickListener(FlashSaleBannerAdapter owner, FlashSaleBannerAdapter.FlashSaleHolder holder,
                                  TeamEntity team, HomeModuleData.DataBean dataBean) {
        this.owner = owner;
        this.holder = holder;
        this.team = team;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        FlashSaleBannerAdapter.FlashSaleHolder flashSaleHolder = holder;
        TeamEntity teamEntity = team;
        Objects.requireNonNull(owner);
        // The product detail page is opened before the report is sent, as in the url handler.
        TeamCardBinder.openProductDetail(flashSaleHolder.itemView.getContext(), teamEntity, owner.moduleName);
        // The owner's moduleItem and its HomeModuleData must be set by click time, because both
        // are read twice here without checks.
        AppUtils.sendBannerClick(owner.moduleId,
                owner.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner.moduleItem, new StringBuilder(), ""),
                owner.moduleItem.getHomeModuleData().getModule_id(), dataBean.getId(),
                dataBean.getSpecial_id());
    }
}
