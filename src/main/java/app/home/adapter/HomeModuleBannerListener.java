/*
 * Handles a tap on one slide of a home module banner. It first reports the click with the page
 * type, the module's related and module ids, the module type text and the slide's own ids. Then it
 * opens the slide's URL. The tapped data object must be a HomeModuleData.DataBean or the cast
 * throws.
 */
package app.home.adapter;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.youth.banner.listener.OnBannerListener;

public final class HomeModuleBannerListener implements OnBannerListener {
  public final HomeModuleAdapter presenter;
  public final HomeModuleItem item;
  @Override
  public final void OnBannerClick(Object data, int pos) {
    HomeModuleData.DataBean dataBean = (HomeModuleData.DataBean) data;
    AppUtils.sendBannerClick(presenter.pageType, item.getHomeModuleData().getRelated_id(),
        MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
        item.getHomeModuleData().getModule_id(), dataBean.getId(), dataBean.getSpecial_id());
    DeepLinkUtils.openUrl(presenter.context2, dataBean.getUrl());
  }

  public HomeModuleBannerListener(HomeModuleAdapter adapter, HomeModuleItem item) {
    this.presenter = adapter;
    this.item = item;
  }
}
