/*
 * Handles a tap on one product inside a home module row. Images open a product detail page, and
 * items without one open the module's first URL. Either way a banner click is then reported.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.deeplink.TeamCardBinder;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

public final class RelateProductClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder parentHolder;
    public final ViewHolder childHolder;

    @Override
    public final void onClick(View it) {


        // Both positions are read at click time. A missing parent item or a negative child
        // position, as for a detached holder, makes the tap do nothing.
        HomeModuleItem parent =adapter.getItemAt(parentHolder.getAdapterPosition());
        if (parent != null) {
            int pos = childHolder.getAdapterPosition();
            if (pos >= 0) {
                // Products with a non-blank image open the detail page with the "Home" source tag.
                // Otherwise the first module data entry's URL is opened.
                if (AppUtils.isNotBlank(parent.getMultiTeamData().get(pos).getImage1())) {
                    TeamCardBinder.openProductDetail(adapter.context2, parent.getMultiTeamData().get(pos),"Home");
                } else {
                    DeepLinkUtils.openUrl(adapter.context2, parent.getMultiModuleData().get(0).getUrl());
                }
                // Analytics use the page type, the related id, the module type text, the module
                // id, and the first module data entry's id and special id.
                AppUtils.sendBannerClick(adapter.pageType, parent.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(parent,new StringBuilder(),""),
                        parent.getHomeModuleData().getModule_id(), parent.getMultiModuleData().get(0).getId(), parent.getMultiModuleData().get(0).getSpecial_id());

            }
        }
    }

    public RelateProductClickListener(HomeModuleAdapter adapter, ViewHolder parentHolder, ViewHolder childHolder) {
        this.adapter = adapter;
        this.parentHolder = parentHolder;
        this.childHolder = childHolder;

    }
}
