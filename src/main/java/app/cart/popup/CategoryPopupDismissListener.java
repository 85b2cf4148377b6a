package app.cart.popup;

import android.widget.PopupWindow;

import l.p.c.g_2;

/**
 * Forwards CityPopup's dismissal to its onDismiss callback, which must be non-null.
 */
public final class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {

    public final CityPopup owner;

    public CategoryPopupDismissListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void onDismiss() {
        CityPopup cityPopup = this.owner;
        g_2.e(cityPopup, "this$0");
        cityPopup.onDismiss.onResult();
    }
}
