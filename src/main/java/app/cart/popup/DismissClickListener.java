/*
 * Click listener bound to a FilterPopup that dismisses that popup whenever the clicked view fires.
 */
package app.cart.popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final FilterPopup owner;

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }

    public DismissClickListener(FilterPopup owner) { this.owner = owner; }
}
