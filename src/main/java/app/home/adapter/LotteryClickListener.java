/*
 * Opens the lottery page for a home module item when it is tapped, then records a banner click.
 * The item is looked up by holder position at click time, and a null item skips both steps. The
 * page URL is ApiConfig.prefix plus a fixed path and the lottery id, turned into an intent by
 * DeepLinkUtils and started from the adapter's context. The id sent to analytics is taken from the
 * team captured at bind time, not from the looked-up item.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.LotteryTeam;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.config.ApiConfig;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

public final class LotteryClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;
    public final LotteryTeam team;

    public LotteryClickListener(HomeModuleAdapter adapter, ViewHolder holder, LotteryTeam team) {
        this.adapter = adapter;
        this.holder = holder;
        this.team = team;
    }

    @Override
    public final void onClick(View view) {

        HomeModuleItem moduleItem = adapter.getItemAt(holder.getAdapterPosition());
        if (moduleItem != null) {
            // The prefix is read into a local so the check and the URL use one value; when it is
            // null, the Kotlin uninitialized-property exception for "prefix" is thrown and no URL
            // is built.
            String prefix = ApiConfig.prefix;
            // prefix must be initialized
            if (prefix == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefix");
                throw null;
            }
            // Example: a prefix P and lottery id 7 give P + "/m/product_lottery.php?id=7".
            Intent intent = DeepLinkUtils.buildIntentOrWebView(prefix + "/m/product_lottery.php?id=" + moduleItem.getLotteryTeam().getLotteryId(), adapter.context2);
            adapter.context2.startActivity(intent);
            /// Set analytics
            AppUtils.sendBannerClick(
                    adapter.pageType,
                    moduleItem.getHomeModuleData().getRelated_id(),
                    MessageBuilders.appendItemModuleType(moduleItem, new StringBuilder(), ""),
                    moduleItem.getHomeModuleData().getModule_id(),
                    null,
                    team.getId() + ""
            );
        }
    }
}
