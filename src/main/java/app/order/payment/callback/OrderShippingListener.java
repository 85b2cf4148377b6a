/*
 * Serves as the shipping adapter's delegate for OrderShippingFrag; the class holds only the public
 * fragment reference and declares no methods of its own.
 */
package app.order.payment.callback;

import app.home.adapter.OrderShippingAdapter;

import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

public class OrderShippingListener implements OrderShippingAdapter.ShippingDelegate {

  public final OrderShippingFrag fragment;

  public OrderShippingListener(OrderShippingFrag fragment) {
    this.fragment = fragment;
  }
}
