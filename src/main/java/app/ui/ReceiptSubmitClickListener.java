package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

/**
 * Click handler that drives activity.dateDialog. The two calls inside must keep their order.
 */
public final class ReceiptSubmitClickListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    public ReceiptSubmitClickListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Deliver the picked date, then close the picker
        activity.dateDialog.returnData();
        activity.dateDialog.dismiss();
    }
}
