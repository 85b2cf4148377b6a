package app.ui.listener;

import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.view.dig.AddBuyDig.AddBuyListener;

public class CartFragAddBuyListener implements AddBuyListener {

    /**
     * Only stores the cart fragment and declares no methods of its own.
     */
    public final CartFrag frag;

    /**
     * constructor.
     */
    public CartFragAddBuyListener(CartFrag _frag) {
        this.frag = _frag;
    }

}
