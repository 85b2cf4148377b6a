/*
 * Shows a single-choice dialog for a receipt field on the upload screen. The chosen entry is
 * handled by ReceiptTypeClickListener, which gets the choices list and the view to update.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;


import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.List;

public final class OptionDialogClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final String[] options;
    /**
     * This index is fixed at construction, so every dialog this listener opens pre-checks the same
     * entry regardless of later picks.
     */
    public final int selectedIndex;
    public final List choices;
    public final TextView valueView;

    public OptionDialogClickListener(NorbeZoUploadReceiptActivity activity, String[] options, int selectedIndex, List choices, TextView valueView) {
        this.activity = activity;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.choices = choices;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        NorbeZoUploadReceiptActivity activity = this.activity;
        String[] options = this.options;
        int selectedIndex = this.selectedIndex;
        List choices = this.choices;
        TextView valueView = this.valueView;

        // A new dialog is built on each click rather than reused.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        ReceiptTypeClickListener listener = new ReceiptTypeClickListener(activity, choices, valueView);

        // options supplies the labels; per AlertDialog, a selectedIndex of -1 leaves no entry
        // checked.
        builder.setSingleChoiceItems(options, selectedIndex, listener);
        builder.create().show();
    }
}
