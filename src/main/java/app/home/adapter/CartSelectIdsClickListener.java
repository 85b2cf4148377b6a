/*
 * Gathers the ids of every item in one cart section into a comma-separated string, stores it as
 * the fragment's deleteIds, and dispatches cart action 4. A row with subType 6 reads the
 * fragment's specialCarts list, and any other subType reads normalCarts. For each entry, the
 * fragment's loggedIn flag picks either the item id or the team id. Nothing is dispatched when the
 * chosen list yields no ids.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.fragment.CartFrag;

import app.display.AppUtils;
import app.ui.listener.CartTabListener;

public final class CartSelectIdsClickListener implements View.OnClickListener {
    public CartSelectIdsClickListener(CartAdapter owner, CartFragRvItem cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public final void onClick(View view) {
        CartAdapter cartAdapter = this.owner;
        // The adapter's callback must be a CartTabListener, or this cast throws
        // ClassCastException.
        CartTabListener listener = (CartTabListener) cartAdapter.callback;
        // comma-separated ids of the section's items
        StringBuilder builder = new StringBuilder();
        int subType = cartItem.getSubType();
        int i = 0;
        if (subType == 6) {
            if (AppUtils.isNotEmpty(listener.fragment.specialCarts)) {
                for (; i < listener.fragment.specialCarts.size(); i++) {
                    CartFrag fragment = listener.fragment;
                    // loggedIn chooses between the item id and the team id.
                    builder.append(fragment.loggedIn ? fragment.specialCarts.get(i).getId() : fragment.specialCarts.get(i).getTeam_id());
                    builder.append(",");
                }
            }
        } else if (AppUtils.isNotEmpty(listener.fragment.normalCarts)) {
            for (; i < listener.fragment.normalCarts.size(); i++) {
                CartFrag fragment = listener.fragment;
                builder.append(fragment.loggedIn ? fragment.normalCarts.get(i).getId() : fragment.normalCarts.get(i).getTeam_id());
                builder.append(",");
            }
        }
        // Every id is followed by a comma, so the last character is dropped before storing. For
        // ids 7 and 9 the builder holds "7,9," and deleteIds becomes "7,9". An empty builder skips
        // the dispatch.
        if (builder.length() > 0) {
            listener.fragment.deleteIds = builder.deleteCharAt(builder.length() - 1).toString();
            CartFrag.dispatchCartAction(listener.fragment, 4);
        }
    }

    public final CartAdapter owner;
    public final CartFragRvItem cartItem;
}
