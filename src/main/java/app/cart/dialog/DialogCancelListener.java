/*
 * Cancel-button handler for an AlertDialog that always dismisses first, then calls the callback's
 * onCancel only when a callback was supplied.
 */
package app.cart.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DialogCancelListener(AlertDialog dialog, DialogCallback callback) {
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
