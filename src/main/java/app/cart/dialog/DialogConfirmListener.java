/*
 * Confirm-button handler for an AlertDialog that always dismisses first, then calls the callback's
 * onConfirm only when a callback was supplied.
 */
package app.cart.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {

    public final DialogCallback callback;
    public final AlertDialog dialog;

    public DialogConfirmListener(AlertDialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
