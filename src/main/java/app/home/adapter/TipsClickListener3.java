/*
 * Passes the captured Tips to the result adapter's callback for display.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.Tips;

import app.pay.client.PayResultTipListener;

public final class TipsClickListener3 implements View.OnClickListener {
    public final OrderResultAdapter presenter;
    public final Tips tips;


    @Override
    public final void onClick(View it) {
        ((PayResultTipListener)presenter.callback).showTipInfo(tips);
    }

    public TipsClickListener3(OrderResultAdapter presenter, Tips tips) {
        this.presenter = presenter;
        this.tips = tips;

    }
}
