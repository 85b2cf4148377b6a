/*
 * Reloads the order list when the user taps the failed-load view, by calling the fragment's
 * loadOrders again without changing any paging flags.
 */
package a.i.a.myorder.listener;

import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public final class MyOrderRetryListener implements LoadStatusView.LoadFailClickListener {
    public final MyOrderFrag fragment;

    public MyOrderRetryListener(MyOrderFrag frag) {
        fragment = frag;
    }

    @Override
    public final void onLoadFailClick() {
        MyOrderFrag frag = fragment;
        frag.loadOrders();
    }
}
