/*
 * Runs FilterPopup's onReset callback on every dismissal, so closing the popup by any means
 * triggers the reset, after a Kotlin null check on the owner.
 */
package app.cart.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {

    public final FilterPopup owner;

    public FilterPopupDismissListener(FilterPopup filterPopup) {
        this.owner = filterPopup;
    }

    @Override
    public final void onDismiss() {
        FilterPopup filterPopup = this.owner;
        Intrinsics.checkNotNullParameter(filterPopup, "this$0");
        filterPopup.onReset.invoke();
    }
}
