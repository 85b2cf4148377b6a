/*
 * Shows the cashback explanation for the order review list: when the adapter asks, the title and
 * content of the cashback tip from the fragment's order confirmation data open in a
 * TipInfoDialogFragment on its child fragment manager.
 */
package app.order.payment.callback;

import app.home.adapter.OrderReviewAdapter;

import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.fragment.confirmOrder.OrderReviewFrag;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

public class OrderReviewCashbackListener implements OrderReviewAdapter.OrderReviewCallback {

  public final OrderReviewFrag fragment;

  public OrderReviewCashbackListener(OrderReviewFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void showCashbackTip() {
    Tips tips = fragment.orderConfirm.getData().getCashback().getTip_text();
    TipInfoDialogFragment.newInstance(tips.getTitle(), tips.getContent())
        .show(fragment.getChildFragmentManager(), null);
  }
}
