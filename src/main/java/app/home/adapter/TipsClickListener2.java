/*
 * On click, passes its tips to the order result adapter's callback, which must implement
 * PayResultTipListener or the cast fails.
 */
package app.home.adapter;

import android.view.View;

import app.pay.client.PayResultTipListener;

import com.lannenix.lannenix.bean.Tips;

public final class TipsClickListener2 implements View.OnClickListener {
    public final OrderResultAdapter presenter;
    public final Tips tips;

    public final void onClick(View view) {
        ((PayResultTipListener) presenter.callback)
                .showTipInfo(tips);
    }

    public TipsClickListener2(OrderResultAdapter presenter, Tips tips) {
        this.presenter = presenter;
        this.tips = tips;
    }
}
