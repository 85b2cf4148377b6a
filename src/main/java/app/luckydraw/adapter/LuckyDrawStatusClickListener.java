/*
 * Handles a tap on a lucky draw's status icon. The holder's position is stored in the fragment's
 * position field before the negative check, so the fragment keeps the tapped row even when nothing
 * is launched. Status 2 opens the address list in win-address selection mode with the draw's id;
 * every other status opens the same product page URL as the row click.
 */
package app.luckydraw.adapter;

import android.content.Intent;
import android.view.View;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.bean.response.MyLuckyDrawData;

import kotlin.jvm.internal.Intrinsics;

public class LuckyDrawStatusClickListener implements View.OnClickListener {

    public final LuckyDrawAdapter adapter;
    public final ViewHolder holder;

    public LuckyDrawStatusClickListener(LuckyDrawAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The chained assignment writes the position into the fragment and keeps a local copy; a
        // negative value is stored as well.
        int position = adapter.fragment.position = holder.getAdapterPosition();
        if (position < 0) return;
        MyLuckyDrawData.MyLotterysBean luckyDraw = adapter.fragment.lotterys.get(position);
        if (luckyDraw.getStatus() == 2) {
            Intent intent = new Intent(adapter.fragment.activity, AddressListActivity.class);
            // The key is "Id" with a capital I, unlike the "id" extra used for product detail.
            intent.putExtra("Id", luckyDraw.getId());
            intent.putExtra("IsSelectWinAddress", true);
            adapter.fragment.startActivity(intent);
        } else {
            String prefix = ApiConfig.prefix;
            // lateinit property not initialized yet
            if (prefix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefix");
                throw null;
            }
            adapter.fragment.startActivity(DeepLinkUtils.buildIntentOrWebView(prefix
                    + "/m/product_lottery.php?id=" + luckyDraw.getLottery_id(),
                    adapter.fragment.activity));
        }
    }
}
