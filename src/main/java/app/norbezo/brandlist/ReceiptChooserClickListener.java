/*
 * Opens a single-choice dialog of receipt options when tapped. The option labels, the initially
 * checked index and the receipts list come in through the constructor. The receipts list and the
 * receipt text view are handed to a ReceiptTypeDialogListener, which handles the choice.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.List;

public final class ReceiptChooserClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final String[] options;
    public final int selectedIndex;
    public final List receipts;
    public final TextView receiptView;

    public ReceiptChooserClickListener(NorbeZoUploadReceiptActivity activity, String[] options, int selectedIndex, List receipts, TextView receiptView) {
        this.activity = activity;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.receipts = receipts;
        this.receiptView = receiptView;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ReceiptTypeDialogListener listener = new ReceiptTypeDialogListener(activity, receipts, receiptView);
        // Android treats a checked index of -1 here as no preselected option.
        builder.setSingleChoiceItems(options, selectedIndex, listener);
        builder.create().show();
    }
}
