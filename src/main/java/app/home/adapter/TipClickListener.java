/*
 * When clicked, passes the Tips captured at construction to the order detail adapter's listener,
 * which must be an OrderTipsListener. The tips object is fixed for each listener instance, not
 * read from the row at click time.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.Tips;

import app.callbacks.account.OrderTipsListener;

public final class TipClickListener implements View.OnClickListener {
    public TipClickListener(OrderDetailAdapter owner, Tips tips) {
        this.owner = owner;
        this.tips = tips;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailAdapter orderDetailAdapter = this.owner;
        OrderTipsListener OrderTipsListener = (OrderTipsListener)orderDetailAdapter.listener;
        OrderTipsListener.onTips(tips);
    }

    public final OrderDetailAdapter owner;
    public final Tips tips;
}
