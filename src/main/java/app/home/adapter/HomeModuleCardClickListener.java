/*
 * Handles a tap on a card inside a module row's list. It finds the row in the owning adapter
 * through the outer holder and the card's index through the inner holder. It opens the card's URL
 * and then reports the click with the page type and the module ids.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class HomeModuleCardClickListener implements View.OnClickListener {
  public final HomeModuleAdapter owner;
  public final ViewHolder primaryHolder;
  public final ViewHolder secondaryHolder;
  public final HomeModuleData moduleData;

  @Override
  public final void onClick(View v) {
    // The row is fetched again at click time rather than kept from binding, so the card comes from
    // whatever data is at that position now. The report uses the module data held since binding. A
    // null row ends the handling.
    HomeModuleItem item = owner.getItemAt(primaryHolder.getAdapterPosition());
    if (item == null) return;
    int position = secondaryHolder.getAdapterPosition();
    if (position < 0) return;
    HomeModuleData.DataBean dataBean = item.getMultiModuleData().get(position);
    DeepLinkUtils.openUrl(owner.context2, dataBean.getUrl());
    AppUtils.sendBannerClick(owner.pageType, moduleData.getRelated_id(),
        MessageBuilders.appendModuleType(moduleData, new StringBuilder(), ""), moduleData.getModule_id(),
        dataBean.getId(), dataBean.getSpecial_id());
  }

  public HomeModuleCardClickListener(HomeModuleAdapter owner,
      ViewHolder primaryHolder,
      ViewHolder secondaryHolder,
      HomeModuleData moduleData
      ) {
    this.owner = owner;
    this.primaryHolder = primaryHolder;
    this.secondaryHolder = secondaryHolder;
    this.moduleData = moduleData;
  }
}
