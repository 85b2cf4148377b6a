/*
 * Sets grid span widths for the order list: type 4 rows take one span and every other type takes
 * two. With a span count of two, the type 4 product rows sit two to a row, while order and status
 * rows span the full width.
 */
package a.i.a.myorder.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;

public class MyOrderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MyOrderFrag fragment;

    public MyOrderSpanSizeLookup(MyOrderFrag frag) {
        fragment = frag;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.orders.get(position).getItemType() == 4 ? 1 : 2;
    }
}
