/*
 * Explains why a shipping option can't be chosen. On tap it finds the row's express entity in the
 * shipping fragment's item list. It then opens a tip dialog titled with the unavailability string
 * and holding the entity's cant-select reason. The adapter's delegate must be an
 * OrderShippingListener, since it is cast without a check.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.order.payment.callback.OrderShippingListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

public class OrderExpressClickListener implements View.OnClickListener {
    public final OrderShippingAdapter owner;
    public final ViewHolder holder;

    public OrderExpressClickListener(OrderShippingAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {

        int position = holder.getAdapterPosition();

        // A negative position means the row is no longer bound, so no dialog is shown.
        if (position >= 0) {
            OrderShippingListener orderShippingListener = (OrderShippingListener) owner.delegate;


            // 获取被点击的item
            OrderConfirm.DataEntity.ExpressEntity expressItem = orderShippingListener.fragment.items.get(position).getExpressItem();
            //显示原因提醒
            TipInfoDialogFragment.newInstance(
                    orderShippingListener.fragment.getString(R.string.unavailability_reason),
                    expressItem.getCant_select_reason())
                    .show(orderShippingListener.fragment.getChildFragmentManager(), null);
        }
    }
}
