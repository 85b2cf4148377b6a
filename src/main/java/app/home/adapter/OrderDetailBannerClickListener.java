/*
 * Banner click handler for an order detail page. It opens the url of the block at the clicked
 * position and tracks the click as "block_clicks" with the block id turned into a string.
 */
package app.home.adapter;

import app.deeplink.DeepLinkUtils;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;
import com.youth.banner.listener.OnBannerListener;

/**
 * Opens the clicked order detail block and tracks the click.
 */
public final class OrderDetailBannerClickListener implements OnBannerListener {
    public final OrderDetailAdapter host;
    public final MyOrderDetailItem detail;

    public OrderDetailBannerClickListener(OrderDetailAdapter host, MyOrderDetailItem detail) {
        this.host = host;
        this.detail = detail;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        OrderDetailAdapter h = host;
        MyOrderDetailItem d = detail;
        // position indexes detail.getBlocks() directly, so the banner's pages must come from that
        // same list in the same order.
        DeepLinkUtils.openUrlWithTrack(h.context, "block_clicks", d.getBlocks().get(position).getUrl(),
                "" + d.getBlocks().get(position).getId());
    }
}
