/*
 * Writes a date picked in the receipt screen's date picker into its date view as yyyy-MM-dd text.
 */
package app.ui;

import app.display.AppUtils;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class ReceiptDateListener implements OnTimeSelectListener {

    public final UploadReceiptActivity activity;

    @Override
    public final void onTimeSelect(Date date, View v) {
        // The view gets display text only; the Date object itself is not kept.
        activity.dateView.setText(AppUtils.formatDatePattern(date, "yyyy-MM-dd"));
    }

    public ReceiptDateListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
