/*
 * Dismisses the owning LanguagePopup on the first touch event of any kind and returns true,
 * marking that event as consumed.
 */
package app.cart.popup;

import android.view.MotionEvent;
import android.view.View;

// Any touch to dismiss.
public final class TouchDismissListener implements View.OnTouchListener {
    public final LanguagePopup owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.owner.dismiss();
        return true;
    }

    public TouchDismissListener(LanguagePopup owner) {
        this.owner = owner;
    }
}
