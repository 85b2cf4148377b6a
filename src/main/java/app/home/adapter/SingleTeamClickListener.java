/*
 * Opens product detail for a home module's single-team item and records a banner click. The item
 * is resolved from the holder's position when the click happens; if getItemAt returns null,
 * neither navigation nor analytics runs. Navigation happens first and both steps read the same
 * item, so the tracked id is the team that was opened, appended to "" to form a string.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.display.AppUtils;
import app.deeplink.TeamCardBinder;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

public final class SingleTeamClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;

    public SingleTeamClickListener(HomeModuleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        HomeModuleItem moduleItem = adapter.getItemAt(holder.getAdapterPosition());
        if (moduleItem != null) {
            TeamCardBinder.openProductDetail(adapter.context2, moduleItem.getSingleTeamData(), "Home");
            // Set analytics
            AppUtils.sendBannerClick(
                    adapter.pageType,
                    moduleItem.getHomeModuleData().getRelated_id(),
                    MessageBuilders.appendItemModuleType(moduleItem, new StringBuilder(), ""),
                    moduleItem.getHomeModuleData().getModule_id(),
                    null,
                    moduleItem.getSingleTeamData().getId() + ""
            );
        }
    }
}
