package app.ui.listener;

import com.lannenix.lannenix.fragment.CartFrag;

/**
 * cart frag callback.
 */
public class CartFragCallback implements a.c.b.a_2.b_2 {

    /**
     * Only stores the cart fragment and declares no methods of its own.
     */
    public final CartFrag frag;

    /**
     * constructor.
     */
    public CartFragCallback(CartFrag _frag) {
        this.frag = _frag;
    }


}
