/*
 * Keeps the SpecSelectPpw given at construction and calls its dismiss on every click, whichever
 * view was clicked.
 */
package app.cart.popup;

import android.view.View;

// Dismiss popup on click.
public final class CloseClickListener implements View.OnClickListener {
    public final SpecSelectPpw owner;

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }

    public CloseClickListener(SpecSelectPpw owner) {
        this.owner = owner;
    }
}
