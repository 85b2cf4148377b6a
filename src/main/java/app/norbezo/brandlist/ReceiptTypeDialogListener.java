/*
 * Applies a choice from the receipt type list dialog. The item at the chosen index supplies both
 * the id stored as the activity's lannenixBankId and the name shown in the text view.
 */
package app.norbezo.brandlist;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lannenix.lannenix.bean.UploadReceiptBean;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.List;
import java.util.Objects;

public final class ReceiptTypeDialogListener implements DialogInterface.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    /**
     * Entries are raw and cast to UploadReceiptBean, so this list must hold those beans in the
     * same order as the dialog's rows.
     */
    public final List items;
    public final TextView textView;

    public ReceiptTypeDialogListener(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity, List list, TextView textView) {
        this.activity = norbeZoUploadReceiptActivity;
        this.items = list;
        this.textView = textView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
        List list = this.items;
        TextView textView = this.textView;
        Objects.requireNonNull(norbeZoUploadReceiptActivity);
        // The dialog is dismissed before the choice is applied, so a bad index or a wrong entry
        // type throws after the dialog has already closed.
        dialogInterface.dismiss();
        norbeZoUploadReceiptActivity.lannenixBankId = ((UploadReceiptBean) list.get(i2)).getId();
        textView.setText(((UploadReceiptBean) list.get(i2)).getName());
    }
}
