/*
 * Listener for the add-to-buy dialog's buy click, holding a final reference to the cart fragment
 * it was created with.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.view.dig.AddBuyDig;

public class CartFragAddBuyListener implements AddBuyDig.OnBuyClickListener {

    public final CartFrag fragment;

    /**
     * constructor.
     */
    public CartFragAddBuyListener(CartFrag _frag) {
        this.fragment = _frag;
    }

}
