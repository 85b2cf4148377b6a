/*
 * Applies a receipt choice from a dialog list. The chosen index picks an UploadReceiptBean from
 * the receipts list; its id becomes the activity's userBankId and its name fills the receipt text
 * view.
 */
package app.norbezo.brandlist;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lannenix.lannenix.bean.UploadReceiptBean;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.List;

public final class ReceiptTypeClickListener implements DialogInterface.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final List receipts;
    public final TextView receiptView;

    public ReceiptTypeClickListener(NorbeZoUploadReceiptActivity activity, List receipts, TextView receiptView) {
        this.activity = activity;
        this.receipts = receipts;
        this.receiptView = receiptView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes first. which must be a valid index into receipts, and each element is
        // cast to UploadReceiptBean.
        dialog.dismiss();
        activity.userBankId = ((UploadReceiptBean) receipts.get(which)).getId();
        receiptView.setText(((UploadReceiptBean) receipts.get(which)).getName());
    }
}
