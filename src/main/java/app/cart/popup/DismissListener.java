/*
 * Runs the SortPopup's onReset callback each time that popup reports it has been dismissed.
 */
package app.cart.popup;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final SortPopup owner;

    @Override
    public final void onDismiss() {
        this.owner.onReset.invoke();
    }

    public DismissListener(SortPopup owner) { this.owner = owner; }
}
