/*
 * Time picker callback for the receipt form. It formats the chosen Date as HH:mm, shows it in the
 * given text view and stores the same string in the activity's paymentTime.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.Date;

import app.display.AppUtils;

public final class ReceiptTimePickListener implements OnTimeSelectListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final TextView dateView;

    public ReceiptTimePickListener(NorbeZoUploadReceiptActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Only hour and minute are kept: a date at 14:05 on any day gives 14:05, and the day is
        // dropped.
        dateView.setText(AppUtils.formatDatePattern(date, "HH:mm"));
        activity.paymentTime = AppUtils.formatDatePattern(date, "HH:mm");
    }
}
