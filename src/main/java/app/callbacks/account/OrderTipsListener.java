/*
 * Opens a TipInfoDialogFragment with the tip's title and content when the order detail adapter
 * reports a tip. It is shown through the order detail activity's fragment manager with no tag.
 */
package app.callbacks.account;

import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import app.home.adapter.OrderDetailAdapter;

public class OrderTipsListener implements OrderDetailAdapter.OrderDetailListener {
  public final MyOrderDetailActivity activity;

  public OrderTipsListener(MyOrderDetailActivity orderDetailActivity) {
    activity = orderDetailActivity;
  }

  @Override
  public void onTips(Tips tips) {
    TipInfoDialogFragment fragment = TipInfoDialogFragment.newInstance(
        tips.getTitle(), tips.getContent());
    fragment.show(activity.getSupportFragmentManager(), null);
  }
}
