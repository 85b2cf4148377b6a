/*
 * Toggles whether the other payment types are expanded. The flag lives on the shared adapter, not
 * the holder. The arrow icon is flipped to match, and then the pay listener gets the row's layout
 * position and the new state.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;

public final class PayTypeExpandClickListener implements android.view.View.OnClickListener {
  public final PaymentAdapter presenter;
  public final ViewHolder holder;

  @Override
  public final void onClick(View v) {
    PaymentAdapter adapter = this.presenter;
    adapter.otherPaymentExpanded = !adapter.otherPaymentExpanded;
    holder.setImageRes(R.id.iv_select_payTypeItemRv,
        adapter.otherPaymentExpanded ? R.drawable.ic_pay_arrow_up : R.drawable.ic_pay_arrow_down);
    this.presenter.payListener.onOtherPaymentExpand(holder.getLayoutPosition(), adapter.otherPaymentExpanded);
  }

  public PayTypeExpandClickListener(PaymentAdapter adapter, ViewHolder holder) {
    this.presenter = adapter;
    this.holder = holder;
  }
}
