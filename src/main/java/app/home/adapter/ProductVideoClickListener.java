/*
 * Starts product video playback from a spec row by posting an event on the default EventBus rather
 * than calling a player directly.
 */
package app.home.adapter;

import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.eventBusMessageEvent.PlayProductVideoMessageEvent;
import com.lannenix.lannenix.bean.response.ProductSpecItem;

public final class ProductVideoClickListener implements View.OnClickListener {
    public final ProductSpecAdapter presenter;
    public final ViewHolder holder;

    public ProductVideoClickListener(ProductSpecAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewHolder viewHolder = this.holder;

        // Nothing happens when the row has no spec item or the adapter has no listener set.
        ProductSpecItem specItem = presenter.getProductSpecItem(viewHolder.getAdapterPosition());
        if (specItem != null && presenter.listener != null) {
            // the video to play is posted as an event: 0 for a server video, 1 for a YouTube video
            if (AppUtils.isNotBlank(specItem.getServerVideoUrl())) {
                // A server video URL takes precedence. The YouTube URL is used only when the
                // server URL is blank, and when both are blank no event is posted.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayProductVideoMessageEvent(0, specItem.getServerVideoUrl()));
            } else if (AppUtils.isNotBlank(specItem.getYoutobeVideoUrl())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayProductVideoMessageEvent(1, specItem.getYoutobeVideoUrl()));
            }
        }
    }
}
