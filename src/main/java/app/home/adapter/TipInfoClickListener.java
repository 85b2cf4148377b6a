/*
 * Shows a tip's details on the order result screen by passing the tip to the adapter's callback.
 * That callback must be a PayResultTipListener, or the cast fails when the view is tapped.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.Tips;

import app.pay.client.PayResultTipListener;

public final class TipInfoClickListener implements View.OnClickListener {
    public final OrderResultAdapter holder;
    public final Tips tips;

    public TipInfoClickListener(OrderResultAdapter orderResultAdapter, Tips tips) {
      this.holder = orderResultAdapter;
      this.tips = tips;
    }

    @Override
    public final void onClick(View view) {
      OrderResultAdapter viewPagerAdapter = this.holder;
      PayResultTipListener listener = (PayResultTipListener) viewPagerAdapter.callback;
      listener.showTipInfo(tips);
    }
  }
