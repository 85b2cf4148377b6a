/*
 * Cancel-button handler for an AlertDialog: it dismisses the dialog first, then calls onCancel on
 * the callback if one was given, so a null callback just closes it.
 */
package app.cart.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelAltListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DialogCancelAltListener(AlertDialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
