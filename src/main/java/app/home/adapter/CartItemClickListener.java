/*
 * Handles a click on a cart row. Only a row of subType 1 has an effect: it asks the cart tab
 * callback to select tab 0.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;

import app.ui.listener.CartTabListener;
import app.home.adapter.base.ViewHolder;

public class CartItemClickListener implements View.OnClickListener {

    public final CartAdapter presenter;
    public final ViewHolder holder;

    public CartItemClickListener(CartAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getItem can return null, for example when the holder is no longer bound. The null check
        // makes the click do nothing then.
        CartFragRvItem cartItem = presenter.getItem(holder.getAdapterPosition());
        if (cartItem != null && cartItem.getSubType() == 1) {
            ((CartTabListener) presenter.callback).onTabSelected(0);
        }
    }
}
