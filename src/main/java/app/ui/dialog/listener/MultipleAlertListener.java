/*
 * Contract for the three choices of a MultipleAlertDialogFragment, each handed the dialog that
 * raised it.
 */
package app.ui.dialog.listener;

import com.lannenix.lannenix.newworld.dialog.MultipleAlertDialogFragment;

public interface MultipleAlertListener {
    void onConfirm(MultipleAlertDialogFragment dialog);

    void onCancel(MultipleAlertDialogFragment dialog);

    void onNeutral(MultipleAlertDialogFragment dialog);
}
