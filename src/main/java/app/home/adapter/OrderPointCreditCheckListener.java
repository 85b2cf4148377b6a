/*
 * Reacts to the point credit checkbox on the order review screen. It stores the new state on the
 * order confirmation activity and then reloads the order confirmation.
 */
package app.home.adapter;

import android.widget.CompoundButton;

import app.order.payment.callback.OrderReviewCashbackListener;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;

public final class OrderPointCreditCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderReviewAdapter orderPresenter;

    public OrderPointCreditCheckListener(OrderReviewAdapter presenter) {
        this.orderPresenter = presenter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OrderConfirmAcy orderConfirmAcy = ((OrderReviewCashbackListener) this.orderPresenter.callback).fragment.orderActivity;
        // Checked becomes 1 and unchecked becomes 0. OrderCouponClickListener later sends this
        // value as use_point_credit.
        orderConfirmAcy.usePointCredit = isChecked ? 1 : 0;
        // The reload runs after the field is set, so it uses the new value.
        orderConfirmAcy.loadOrderConfirm();
    }
}
