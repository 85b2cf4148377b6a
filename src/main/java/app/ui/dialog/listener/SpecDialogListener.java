/*
 * Confirm and cancel callbacks, each given the DialogFragment that raised it.
 */
package app.ui.dialog.listener;

import androidx.fragment.app.DialogFragment;

public interface SpecDialogListener {
    void onConfirm(DialogFragment dialog);

    void onCancel(DialogFragment dialog);
}
