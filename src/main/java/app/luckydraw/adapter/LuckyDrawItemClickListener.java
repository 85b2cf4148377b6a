/*
 * Opens a lucky draw's product page when its row is tapped. The position is read from the holder
 * at click time, and a negative value, which RecyclerView reports for a holder that is no longer
 * bound, skips the launch. The URL joins ApiConfig.prefix, a fixed path and the lottery id, and
 * DeepLinkUtils turns it into an intent or a web view.
 */
package app.luckydraw.adapter;

import android.view.View;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.response.MyLuckyDrawData;

import kotlin.jvm.internal.Intrinsics;

public class LuckyDrawItemClickListener implements View.OnClickListener {

    public final LuckyDrawAdapter adapter;
    public final ViewHolder holder;

    public LuckyDrawItemClickListener(LuckyDrawAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        MyLuckyDrawData.MyLotterysBean lotteryBean;
        if (position < 0) {
            lotteryBean = null;
        } else {
            lotteryBean = adapter.fragment.lotterys.get(position);
        }
        if (lotteryBean != null) {
            String prefix = ApiConfig.prefix;
            // lateinit property not initialized yet
            if (prefix == null) {
                // Raises an exception when prefix was never set, so no URL is built without it.
                Intrinsics.throwUninitializedPropertyAccessException("prefix");
                throw null;
            }
            adapter.fragment.startActivity(DeepLinkUtils.buildIntentOrWebView(prefix
                    + "/m/product_lottery.php?id=" + lotteryBean.getLottery_id(),
                    adapter.fragment.activity));
        }
    }
}
