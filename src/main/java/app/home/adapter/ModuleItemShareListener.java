/*
 * Opens the URL of the tapped home item's single data bean, then reports the click. The related
 * id, module type text and module id come from the module captured when the listener was built.
 * The data bean comes from the item at the holder's position at tap time.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

public final class ModuleItemShareListener implements View.OnClickListener {
      public final HomeModuleAdapter adapter;
      public final ViewHolder holder;
      public final HomeModuleData module;

      public ModuleItemShareListener(HomeModuleAdapter homeModuleAdapter,ViewHolder viewHolder, HomeModuleData module) {
        this.adapter = homeModuleAdapter;
        this.holder = viewHolder;
        this.module = module;
      }

      @Override
      public final void onClick(View view) {
        HomeModuleItem item = adapter.getItemAt(holder.getAdapterPosition());
        // When getItemAt returns null, both the navigation and the report are skipped.
        if (item != null) {
          HomeModuleData.DataBean dataBean = item.getSingleModuleData();
          DeepLinkUtils.openUrl(adapter.context, dataBean.getUrl());

          AppUtils.sendBannerClick(adapter.pageType,module.getRelated_id(),
                  MessageBuilders.appendModuleType(module,new StringBuilder(),""),
                  module.getModule_id(), dataBean.getId(), dataBean.getSpecial_id());
        }
      }
    }
