/*
 * Routes a tap on an order result row by the order's state. State 1 opens the receipt upload
 * screen for the order number, state 3 starts order payment, and any other state goes to the main
 * screen. The first two also finish the current activity, so adapter.context1 must be an Activity
 * or the cast throws.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

public class OrderClickListener implements View.OnClickListener {
    public final OrderResultAdapter adapter;
    public final ViewHolder holder;
    public OrderClickListener(OrderResultAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A negative position means the holder is not bound to a row; returning here keeps
        // items.get from being called with an invalid index.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        PayResultItem payResultItem = adapter.items.get(position);
        if (payResultItem.getOrderState() == 1) {
            // 收据
            Context ctx = adapter.context1;
            // The order number is passed as a string, together with the fixed argument "0".
            ctx.startActivity(NorbeZoUploadReceiptActivity.createIntent(ctx, String.valueOf(payResultItem.getOrderNo()), "0"));
            ((Activity) adapter.context1).finish();
        } else if (payResultItem.getOrderState() == 3) {
            // pay
            AppUtils.startOrderPayActivity(adapter.context1, payResultItem.getOrderNo());
            ((Activity) adapter.context1).finish();
        } else {
            // Unlike the other two branches, this one leaves the current activity open and
            // launches through the throttled helper.
            DeepLinkUtils.startActivityThrottled(((Activity)adapter.context1), MainActivity.class);
        }
    }
}
