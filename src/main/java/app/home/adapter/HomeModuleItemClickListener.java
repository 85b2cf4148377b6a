/*
 * Click handler for a flash-sale banner item that opens the item's url in the holder view's
 * context and then reports the click. The report uses the owner FlashSaleBannerAdapter's moduleId
 * and moduleItem together with the clicked DataBean's id and special id.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.Objects;

/**
 * Opens the clicked item's url and reports the click.
 */
public final class HomeModuleItemClickListener implements View.OnClickListener {
    public final FlashSaleBannerAdapter owner;
    public final FlashSaleBannerAdapter.FlashSaleHolder holder;
    public final HomeModuleData.DataBean dataBean;

    public HomeModuleItemClickListener(FlashSaleBannerAdapter owner, FlashSaleBannerAdapter.FlashSaleHolder holder,
                                        HomeModuleData.DataBean dataBean) {
        this.owner = owner;
        this.holder = holder;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        FlashSaleBannerAdapter.FlashSaleHolder flashSaleHolder = holder;
        Objects.requireNonNull(owner);
        DeepLinkUtils.openUrl(flashSaleHolder.itemView.getContext(), dataBean.getUrl());
        // Arguments in order: moduleId, the module's related id, the string from
        // appendItemModuleType, the module id, then the item's id and special id.
        // TeamItemClickListener sends the same arguments.
        AppUtils.sendBannerClick(owner.moduleId,
                owner.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner.moduleItem, new StringBuilder(), ""),
                owner.moduleItem.getHomeModuleData().getModule_id(), dataBean.getId(),
                dataBean.getSpecial_id());
    }
}
