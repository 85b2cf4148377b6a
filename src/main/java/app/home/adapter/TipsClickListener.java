/*
 * Passes an order's tips model to the adapter's listener, cast to the order tips listener, whose
 * onTips handles the tap.
 */
package app.home.adapter;

import android.view.View;

import app.callbacks.account.OrderTipsListener;
import com.lannenix.lannenix.bean.Tips;

public final class TipsClickListener implements View.OnClickListener {
    public final OrderDetailAdapter adapter;
    public final Tips tips;

    public TipsClickListener(OrderDetailAdapter adapter, Tips tips) {
        this.adapter = adapter;
        this.tips = tips;
    }

    @Override
    public final void onClick(View it) {
        ((OrderTipsListener) adapter.listener).onTips(tips);
    }
}
