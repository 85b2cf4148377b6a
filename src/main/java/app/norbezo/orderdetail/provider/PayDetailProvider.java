/*
 * Binds the order payment detail row, view type 4: product name, quantity, unit price after the
 * baht sign, and the status name. The status label is then colored and given a background by
 * status code. Upcoming, unpaid or wait_payment, and expiring_soon each get their own style. Every
 * other code, listed or not, gets the expired style.
 */
package app.norbezo.orderdetail.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * @desc 订单支付详情
 */

public class PayDetailProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_pay_detail;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;

        holder.setText(R.id.tv_produce_name, item.getOrderDetail().getTeamDetail().getProduct())
                .setText(R.id.tv_produce_num, "x" + item.getOrderDetail().getQuantity())
                .setText(R.id.tv_produce_money, "\u0E3F" + item.getOrderDetail().getUnitPrice())
                .setText(R.id.tv_order_detail_pay_status, item.getOrderDetail().getNowStatusName());

        TextView textView = holder.getView(R.id.tv_order_detail_pay_status);
        // A null status makes the String switch throw NullPointerException rather than reach
        // default.
        switch (item.getOrderDetail().getNowStatus()) {
            case "upcoming":
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.beauty_deal_order_status_upcoming));
                textView.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_upcoming);
                break;
            case "completed":
            case "expired":
            case "refunded":
            case "cancelled":
            case "refunding":
            // default sits among the expired cases, so unknown codes get the expired look; the
            // cases placed after it still match by their own labels.
            default:
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.beauty_deal_order_status_expired));
                textView.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_expired);
                break;
            case "unpaid":
            case "wait_payment":
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.beauty_deal_order_status_unpaid));
                textView.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_unpaid);
                break;
            case "expiring_soon":
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.beauty_deal_order_status_expiring_soon));
                textView.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_expiring_soon);
                break;
        }
    }
}
