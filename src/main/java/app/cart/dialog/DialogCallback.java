/*
 * Confirm or cancel outcome that the dialog button listeners report after dismissing.
 */
package app.cart.dialog;

public interface DialogCallback {
    void onConfirm();
    void onCancel();
}
