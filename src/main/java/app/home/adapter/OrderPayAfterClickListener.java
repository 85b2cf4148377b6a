/*
 * Opens the payment detail page in a web view for a tapped order row. The page is titled with the
 * payment_detail string and loads the order's pay type detail URL. The row comes from the host's
 * items at the holder's current position, and a negative position is ignored.
 */
package app.home.adapter;

import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;

public class OrderPayAfterClickListener implements View.OnClickListener {
  public final ActionHost presenter;
  public final ViewHolder holder;

  public OrderPayAfterClickListener(ActionHost presenter, ViewHolder holder) {
    this.presenter = presenter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    int adapterPosition = holder.getAdapterPosition();
    OrderPayAfterItem orderPayAfterItem;
    if (adapterPosition < 0) {
      orderPayAfterItem = null;
    } else {
      orderPayAfterItem = presenter.items.get(adapterPosition);
    }
    if (orderPayAfterItem != null) {
      AppUtils.startWebView(presenter.context9, AppUtils.getStringById(R.string.payment_detail),
          orderPayAfterItem.getOrderInfo().getPaytype_deital_url(), false);
    }
  }
}
