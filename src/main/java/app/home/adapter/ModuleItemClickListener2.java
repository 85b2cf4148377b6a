/*
 * Opens the URL of a single-data home module item, then reports the click. The report uses the
 * item's own related and module ids, the item's module type text, and the bean's id and special
 * id.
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

public final class ModuleItemClickListener2 implements View.OnClickListener {
      final public HomeModuleAdapter adapter;
      final public ViewHolder holder;

      public ModuleItemClickListener2(HomeModuleAdapter homeModuleAdapter, ViewHolder holder) {
        this.adapter = homeModuleAdapter;
        this.holder = holder;
      }

      @Override
      public final void onClick(View view) {
        // The item is looked up from the holder's current adapter position at tap time, so a row
        // that moved after binding still resolves to its current item. When getItemAt returns
        // null, the tap does nothing.
        HomeModuleItem item = adapter.getItemAt(holder.getAdapterPosition());
        if (item != null) {
          HomeModuleData.DataBean dataBean = item.getSingleModuleData();
          DeepLinkUtils.openUrl(adapter.context, dataBean.getUrl());
          AppUtils.sendBannerClick(adapter.pageType,item.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(item,new StringBuilder(),""), item.getHomeModuleData().getModule_id(),
                  dataBean.getId(), dataBean.getSpecial_id());
        }
      }
    }
