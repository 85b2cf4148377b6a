/*
 * Click handler for a cart row. It opens product detail for the TeamEntity of the item at the
 * holder's current adapter position, with the source "Cart". If getItem returns null, the click
 * does nothing.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.TeamCardBinder;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;

/**
 * Opens the product detail from the clicked cart item's TeamEntity.
 */
public class CartItemClickListener3 implements View.OnClickListener {
    public final CartAdapter owner;
    public final ViewHolder holder;

    public CartItemClickListener3(CartAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartAdapter cartAdapter = owner;
        CartFragRvItem cartFragRvItem = cartAdapter.getItem(holder.getAdapterPosition());
        if (cartFragRvItem != null) {
            // The context comes from the adapter, not from the clicked view.
            TeamCardBinder.openProductDetail(cartAdapter.context, cartFragRvItem.getTeamEntity(), "Cart");
        }
    }
}
