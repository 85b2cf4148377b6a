package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

/**
 * Confirm action of the receipt time picker.
 */
public final class ReceiptActionClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;

    public ReceiptActionClickListener(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity) {
        this.activity = norbeZoUploadReceiptActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
        // returnData runs before dismiss. timePicker is not null-checked here, so it must already
        // exist.
        norbeZoUploadReceiptActivity.paymentTimeDialog.returnData();
        norbeZoUploadReceiptActivity.paymentTimeDialog.dismiss();
    }
}
