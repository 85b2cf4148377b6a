/*
 * Chooses between two tip-info layouts for an order result row, based on how many lines the tip
 * text wraps to. More than one line shows the tv_info1 and iv_info1 pair, each with its own
 * listener. Otherwise only iv_info is shown, and it opens the tip through TipInfoClickListener.
 */
package app.home.adapter;

import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Tips;

import app.home.adapter.base.ViewHolder;

public final class TipLineCountRunnable implements Runnable {
    public final OrderResultAdapter holder;
    public final TextView textView;
    public final ViewHolder viewHolder;
    public final Tips tips;

    public TipLineCountRunnable(OrderResultAdapter orderResultAdapter, TextView textView, ViewHolder viewHolder, Tips tips) {
      this.holder = orderResultAdapter;
      this.textView = textView;
      this.viewHolder = viewHolder;
      this.tips = tips;
    }

    @Override
    public final void run() {
      OrderResultAdapter orderResultAdapter = this.holder;
      // getLineCount returns 0 until the text view has been laid out, so this must run after
      // layout or it always takes the single-line branch.
      if(textView.getLineCount() > 1) {
        viewHolder.setVisible(R.id.iv_info, false);
        // Listeners on hidden views are cleared so that a recycled row keeps no tap target from
        // the other layout.
        viewHolder.setOnClickListener(R.id.iv_info, null);
        viewHolder.setVisible(R.id.tv_info1, true);
        viewHolder.setVisible(R.id.iv_info1, true);
        viewHolder.setOnClickListener(R.id.tv_info1, new TipsClickListener3(orderResultAdapter, tips));
        viewHolder.setOnClickListener(R.id.iv_info1, new TipsClickListener2(orderResultAdapter, tips));
      } else {
        viewHolder.setVisible(R.id.iv_info, true);

        viewHolder.setOnClickListener(R.id.iv_info, new TipInfoClickListener(orderResultAdapter, tips));
        viewHolder.setVisible(R.id.tv_info1, false);
        viewHolder.setVisible(R.id.iv_info1, false);

        viewHolder.setOnClickListener(R.id.tv_info1, null);
        viewHolder.setOnClickListener(R.id.iv_info1, null);
      }
    }
  }
