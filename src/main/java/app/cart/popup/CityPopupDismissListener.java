package app.cart.popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards PopularityPopup's dismissal to its onDismiss callback, which must be non-null.
 */
public final class CityPopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopularityPopup owner;

    public CityPopupDismissListener(PopularityPopup popularityPopup) {
        this.owner = popularityPopup;
    }

    @Override
    public final void onDismiss() {
        PopularityPopup popularityPopup = this.owner;
        Intrinsics.checkNotNullParameter(popularityPopup, "this$0");
        popularityPopup.onDismiss.invoke();
    }
}
