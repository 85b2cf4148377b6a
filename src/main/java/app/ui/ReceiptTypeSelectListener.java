/*
 * Applies a choice from the receipt-type dialog: it closes the dialog, stores the chosen entry's
 * id in lannenixBankId and shows the entry's name in typeText.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lannenix.lannenix.UploadReceiptActivity;
import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.List;

public final class ReceiptTypeSelectListener implements DialogInterface.OnClickListener {

    public final UploadReceiptActivity activity;
    public final List receiptTypes;
    public final TextView typeText;

    public ReceiptTypeSelectListener(UploadReceiptActivity activity, List receiptTypes, TextView typeText) {
        this.activity = activity;
        this.receiptTypes = receiptTypes;
        this.typeText = typeText;
    }

    /**
     * which indexes receiptTypes. The name is set immediately, and set again 100 ms later through
     * ReceiptNameUpdater with the same list and index.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // receiptTypes must hold UploadReceiptBean elements and which must be in range, or the
        // cast or get throws.
        activity.lannenixBankId = ((UploadReceiptBean) receiptTypes.get(which)).getId();
        typeText.setText(((UploadReceiptBean) receiptTypes.get(which)).getName());
        // The delayed task keeps references to typeText and the list until the activity's handler
        // runs it.
        activity.handler.postDelayed(new ReceiptNameUpdater(typeText, receiptTypes, which), 100L);
    }
}
