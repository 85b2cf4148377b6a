/*
 * On click, opens a single-choice dialog listing receiptTypeNames with checkedIndex preselected. A
 * pick goes to ReceiptTypeSelectListener, which reads receiptTypes at that position and updates
 * typeText.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.List;

public final class ReceiptTypeDialogClickListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;
    /**
     * receiptTypeNames and receiptTypes must line up index by index, because the dialog's position
     * indexes receiptTypes.
     */
    public final String[] receiptTypeNames;
    /**
     * Fixed at construction, so reopening the dialog preselects the same entry even after a
     * different pick.
     */
    public final int checkedIndex;
    public final List receiptTypes;
    public final TextView typeText;

    public ReceiptTypeDialogClickListener(UploadReceiptActivity activity, String[] receiptTypeNames, int checkedIndex, List receiptTypes, TextView typeText) {
        this.activity = activity;
        this.receiptTypeNames = receiptTypeNames;
        this.checkedIndex = checkedIndex;
        this.receiptTypes = receiptTypes;
        this.typeText = typeText;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built on every click.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ReceiptTypeSelectListener listener = new ReceiptTypeSelectListener(activity, receiptTypes, typeText);
        builder.setSingleChoiceItems(receiptTypeNames, checkedIndex, listener);
        builder.create().show();
    }
}
