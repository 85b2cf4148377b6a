/*
 * Handles a tap on a cart row's minus button. It reads the row's current quantity from the cart
 * fragment's item list. At quantity 1 it opens the remove dialog; otherwise it stores the lowered
 * quantity on the fragment and dispatches cart action 1. The adapter's callback must be a
 * CartTabListener, because it is cast without a check.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;

import com.lannenix.lannenix.fragment.CartFrag;

public final class CartQuantityMinusListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final ViewHolder holder;

    public CartQuantityMinusListener(CartAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        CartAdapter cartAdapter = adapter;

        int position = holder.getAdapterPosition();

        // A negative position means the row is no longer bound to an item, so the tap is ignored.
        if (position >= 0) {
            CartAdapter.CartMarker marker = cartAdapter.callback;
            CartTabListener cartTabListener = (CartTabListener) marker;
            // selectedPosition is stored before either branch, so the remove dialog or the
            // dispatched action can tell which row is meant.
            cartTabListener.fragment.selectedPosition = position;

            int oldQuantity = cartTabListener.fragment.rvItems.get(position).getCartTeam().getQuantity();
            // For example, quantity 3 sets newQuantity to 2, while quantity 1 opens the remove
            // dialog instead of going to 0.
            if (oldQuantity == 1) {
                CartFrag.showRemoveDialog(cartTabListener.fragment);
            } else {

                CartFrag cartFrag = cartTabListener.fragment;

                cartFrag.newQuantity = oldQuantity - 1;
                CartFrag.dispatchCartAction(cartFrag, 1);
            }
        }

    }
}
