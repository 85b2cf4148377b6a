/*
 * Registered as a PopupWindow's dismiss listener, it keeps the PopularityPopup given at
 * construction and calls back into it when the window closes.
 */
package app.cart.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards PopularityPopup's dismissal to its onDismiss callback, which must be non-null.
 */
public final class PopularityPopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopularityPopup owner;

    public PopularityPopupDismissListener(PopularityPopup popularityPopup) {
        this.owner = popularityPopup;
    }

    @Override
    public final void onDismiss() {
        PopularityPopup popularityPopup = this.owner;
        // The check throws a NullPointerException when owner is null, so a listener built without
        // a popup fails here rather than at the invoke call.
        Intrinsics.checkNotNullParameter(popularityPopup, "this$0");
        popularityPopup.onDismiss.invoke();
    }
}
