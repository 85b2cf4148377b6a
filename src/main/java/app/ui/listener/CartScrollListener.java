/*
 * Waits for the cart list to come to rest after a scroll that the fragment flagged with
 * pendingScroll, then reloads the cart data once.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.fragment.CartFrag;

public class CartScrollListener extends RecyclerView.OnScrollListener {

    private final CartFrag fragment;

    public CartScrollListener(CartFrag fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.pendingScroll) {
            //reload page data once the pending scroll has stopped
            fragment.needReload = true;
            fragment.loadCart();
            // Clearing the flag stops later idle events from reloading again.
            fragment.pendingScroll = false;
            fragment.setActivityFlag(true);
        }
    }
}
