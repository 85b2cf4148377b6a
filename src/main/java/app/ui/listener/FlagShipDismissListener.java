/*
 * A single shared popup dismiss listener that keeps no state; its callback does nothing.
 */
package app.ui.listener;

import android.widget.PopupWindow;

public final class FlagShipDismissListener implements PopupWindow.OnDismissListener {
    public static final FlagShipDismissListener INSTANCE = new FlagShipDismissListener();

    @Override
    public final void onDismiss() {
    }
}
