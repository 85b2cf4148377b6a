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

    /**
     * Opens the item's own url with the holder view's context. The report sends owner's moduleId,
     * then the module's related id, module type text and module id, plus the item's id and special
     * id.
     */
    @Override
    public void onClick(View v) {
        FlashSaleBannerAdapter owner2 = owner;
        FlashSaleBannerAdapter.FlashSaleHolder flashSaleHolder = holder;
        HomeModuleData.DataBean dataBean2 = dataBean;
        Objects.requireNonNull(owner2);
        DeepLinkUtils.openUrl(flashSaleHolder.itemView.getContext(), dataBean2.getUrl());
        AppUtils.sendBannerClick(owner2.moduleId,
                owner2.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner2.moduleItem, new StringBuilder(), ""),
                owner2.moduleItem.getHomeModuleData().getModule_id(), dataBean2.getId(),
                dataBean2.getSpecial_id());
    }
}
