/*
 * Click handler that posts a SelectProductSpecMessageEvent to the default EventBus when the owner
 * ProductSpecAdapter has a listener set. With no listener, the click does nothing.
 */
package app.home.adapter;

import android.view.View;

import app.productdetail.listener.ProductSpecQaListener;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SelectProductSpecMessageEvent;

/**
 * Posts a SelectProductSpecMessageEvent when a listener is set.
 */
public final class SelectSpecClickListener implements View.OnClickListener {
    public final ProductSpecAdapter owner;

    public SelectSpecClickListener(ProductSpecAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ProductSpecAdapter.ProductSpecListener listener = owner.listener;
        if (listener != null) {
            // The cast requires any listener that is set to be a ProductSpecQaListener, even
            // though the event goes out on the bus and not through it.
            ProductSpecQaListener l = (ProductSpecQaListener) listener;
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelectProductSpecMessageEvent());
        }
    }
}
