/*
 * Provides the custom layout hook and the confirm button for the payment time picker. customLayout
 * shows the picker's title area and routes its confirm button back to this listener. A click then
 * commits the picked time and closes the dialog.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

public final class ReceiptActionClickListener implements View.OnClickListener, com.bigkoo.pickerview.listener.CustomListener {
    public final NorbeZoUploadReceiptActivity activity;

    public ReceiptActionClickListener(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity) {
        this.activity = norbeZoUploadReceiptActivity;
    }

    @Override
    public final void customLayout(View view) {
        // The ids are looked up in the picker's custom layout, so that layout must contain both
        // views.
        view.findViewById(R.id.fl_title_timePickerCl).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_confirm_timePickerCl).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
        // returnData runs before dismiss, so the selection reaches the picker's time-select
        // listener first. paymentTimeDialog is assigned before the picker is first shown.
        norbeZoUploadReceiptActivity.paymentTimeDialog.returnData();
        norbeZoUploadReceiptActivity.paymentTimeDialog.dismiss();
    }
}
