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

    /**
     * Opens the team's product detail with owner's moduleName as source. The report sends owner's
     * moduleId, then the module's related id, module type text and module id. The clicked item's
     * id and special id come from dataBean, while team only picks the page to open.
     */
    @Override
    public void onClick(View v) {
        FlashSaleBannerAdapter owner2 = owner;
        FlashSaleBannerAdapter.FlashSaleHolder flashSaleHolder = holder;
        TeamEntity teamEntity = team;
        HomeModuleData.DataBean dataBean2 = dataBean;
        Objects.requireNonNull(owner2);
        TeamCardBinder.openProductDetail(flashSaleHolder.itemView.getContext(), teamEntity, owner2.moduleName);
        AppUtils.sendBannerClick(owner2.moduleId,
                owner2.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner2.moduleItem, new StringBuilder(), ""),
                owner2.moduleItem.getHomeModuleData().getModule_id(), dataBean2.getId(),
                dataBean2.getSpecial_id());
    }
}
