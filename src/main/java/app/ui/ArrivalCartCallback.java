/*
 * On confirmation, refreshes the fragment's shop-cart message view and clears shopCartShown, so
 * the fragment no longer treats the cart as shown.
 */
package app.ui;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.ArrivalFrag;

public class ArrivalCartCallback implements OnConfirmCallback {

    public final ArrivalFrag frag;

    public ArrivalCartCallback(ArrivalFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onConfirm() {
        AppUtils.refreshMessageView(frag.mv_shopCart);
        frag.shopCartShown = false;
    }
}
