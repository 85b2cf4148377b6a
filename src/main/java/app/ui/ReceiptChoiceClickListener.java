/*
 * On click, opens a single-choice dialog over the given choices with checkedItem preselected.
 * Picks are handled by a ReceiptUserBankSelectListener built from the same activity, list and text
 * view. All values are fixed at construction, so a later change to the caller's checkedItem does
 * not reach this listener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.List;

public final class ReceiptChoiceClickListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    public final String[] choices;

    public final int checkedItem;

    public final List list;

    public final TextView textView;

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity act = activity;
        // Fields are copied to locals before the dialog is built; the dialog and its item listener
        // share these same references.
        String[] items = choices;
        int checkedItem = this.checkedItem;
        List list = this.list;
        TextView textView = this.textView;
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        ReceiptUserBankSelectListener itemClick = new ReceiptUserBankSelectListener(act, list, textView);
        // With AlertDialog, a checkedItem of -1 shows the list with nothing selected.
        builder.setSingleChoiceItems(items, checkedItem, itemClick);
        builder.create().show();
    }

    public ReceiptChoiceClickListener(UploadReceiptActivity activity, String[] choices, int checkedItem, List list, TextView textView) {
        this.activity = activity;
        this.choices = choices;
        this.checkedItem = checkedItem;
        this.list = list;
        this.textView = textView;
    }

}
