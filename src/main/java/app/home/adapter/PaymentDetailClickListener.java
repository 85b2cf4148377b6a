/*
 * Opens a payment's detail page in a web view when its row is tapped. The row's item is read from
 * the adapter's paymentItems list by layout position, and the page is titled with the
 * payment_detail string.
 */
package app.home.adapter;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;

public final class PaymentDetailClickListener implements android.view.View.OnClickListener {

    public final PaymentAdapter owner;
    public final ViewHolder holder;

    public PaymentDetailClickListener(PaymentAdapter owner, ViewHolder holder) {
        this.owner = owner; this.holder = holder;
    }

    @Override public void onClick(android.view.View v) {
        int pos = holder.getLayoutPosition();
        // A negative layout position skips the lookup, so no page opens.
        OrderPaymentItem item = (pos < 0 ? null : owner.paymentItems.get(pos));
        if (item != null) {
            AppUtils.startWebView(owner.context, AppUtils.getStringById(R.string.payment_detail),
                    item.getPayTypeDetailUrl(), false);
        }
    }
}
