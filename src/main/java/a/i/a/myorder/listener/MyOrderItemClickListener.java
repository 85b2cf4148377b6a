/*
 * Handles taps on whole rows of the order list: order rows (type 1) open order detail with the
 * order id, type 4 recommended-product rows open product detail, and every other type does
 * nothing.
 */
package a.i.a.myorder.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;

public final class MyOrderItemClickListener implements OnItemClickListener {
    public final MyOrderFrag fragment;

    public MyOrderItemClickListener(MyOrderFrag frag) {
        fragment = frag;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyOrderFrag frag = fragment;

        // a single item of type 0 is the empty placeholder and is not clickable
        if (!(frag.orders.size() == 1 && frag.orders.get(0).getItemType() == 0)) {

            int type = frag.orders.get(position).getItemType();
            if (type != 1) {
                if (type == 4) {
                    // The product id is also kept in the fragment's loadCount, the same field the
                    // child-click listener sets before its cart or arrival-notice calls.
                    frag.loadCount = frag.orders.get(position).getRecommend().getId();
                    Intent intent = new Intent(frag.activity, ProductDetailAcy.class);
                    intent.putExtra("id", frag.loadCount);
                    frag.activity.startActivity(intent);
                }

            } else {
                int itemId = frag.orders.get(position).getDataEntity().getId();
                Intent intent = new Intent(frag.activity, MyOrderDetailActivity.class);
                intent.putExtra("id", itemId);
                // Started through the fragment, whereas the product detail above is started
                // through the activity.
                frag.startActivity(intent);
            }
        }
    }
}
