package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

/**
 * Confirms the date picker: returnData pushes the current value to the select listener, then the
 * picker closes.
 */
public final class ReceiptRetryClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;

    public ReceiptRetryClickListener(NorbeZoUploadReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentDateDialog.returnData();
        activity.paymentDateDialog.dismiss();
    }
}
