/*
 * Handles a click on one banner slide of an order row. The slide index selects the entry in the
 * order's blocks list, and that entry's URL is opened with the "block_clicks" tracking event and
 * the block id.
 */
package app.home.adapter;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.bean.MyOrder;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {
    public final MultiTypeOrderAdapter presenter;
    public final MyOrder order;

    public BannerClickListener(MultiTypeOrderAdapter presenter, MyOrder order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int i) {
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.presenter;
        MyOrder myOrder = this.order;

        // The index i must be a valid index into getBlocks(). Appending "" turns the numeric id
        // into the tracking string.
        DeepLinkUtils.openUrlWithTrack(adapter.getContext(), "block_clicks", myOrder.getBlocks().get(i).getUrl(), myOrder.getBlocks().get(i).getId() + "");
    }
}
