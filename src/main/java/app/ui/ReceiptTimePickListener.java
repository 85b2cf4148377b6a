/*
 * When the time picker reports a pick, writes it into the activity's timeView using the pattern
 * "HH:mm". Only hours and minutes are shown, so the date part is dropped.
 */
package app.ui;

import android.view.View;

import app.display.AppUtils;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Date;

public final class ReceiptTimePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final UploadReceiptActivity activity;

    public ReceiptTimePickListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        activity.timeView.setText(AppUtils.formatDatePattern(date, "HH:mm"));
    }
}
