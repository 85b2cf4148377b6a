/*
 * Opens order tracking in the shared web view screen. On tap it takes the order detail item at the
 * holder's current position. It passes that item's express URL and a localized tracking title as
 * extras, then starts the activity from the adapter's context.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;

public class OrderTrackingClickListener implements View.OnClickListener {

    public final OrderDetailAdapter adapter;
    public final ViewHolder holder;

    public OrderTrackingClickListener(OrderDetailAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {//查询物流
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not bound, so the tap is ignored.
        if (position >= 0) {
            // The position indexes the adapter's items list directly, the same list the adapter
            // was built with.
            MyOrderDetailItem data = adapter.items.get(position);
            Intent intent = new Intent(adapter.context, CommonWebViewAcy.class);
            intent.putExtra("url", data.getOrderInfo().getExpress_url());
            intent.putExtra("topTitle", AppUtils.getStringById(R.string.tracking));
            adapter.context.startActivity(intent);
        }
    }
}
