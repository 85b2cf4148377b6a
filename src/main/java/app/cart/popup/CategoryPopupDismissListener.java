/*
 * Forwards every dismissal of CityPopup, whatever caused it, to the popup's onDismiss callback,
 * after a Kotlin null check on the owner.
 */
package app.cart.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {

    public final CityPopup owner;

    public CategoryPopupDismissListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void onDismiss() {
        CityPopup cityPopup = this.owner;
        Intrinsics.checkNotNullParameter(cityPopup, "this$0");
        cityPopup.onDismiss.invoke();
    }
}
