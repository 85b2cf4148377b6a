/*
 * Confirm callback that refreshes EventFrag's cart badge and then clears its cartAnimating flag.
 */
package app.ui.listener;

import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.fragment.EventFrag;

public class EventFragRefreshListener implements OnConfirmCallback {
    public final EventFrag frag;

    public EventFragRefreshListener(EventFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onConfirm() {
        frag.updateCartBadge();
        frag.cartAnimating = false;
    }
}
