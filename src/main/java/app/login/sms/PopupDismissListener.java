package app.login.sms;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * The listener holds no state, so one shared instance serves every popup.
     */
    public static final PopupDismissListener INSTANCE = new PopupDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup is dismissed.
    }
}
