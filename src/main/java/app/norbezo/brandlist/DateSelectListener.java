/*
 * Receives the date chosen in the payment date picker.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.Date;

public final class DateSelectListener implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final TextView dateView;

    public DateSelectListener(NorbeZoUploadReceiptActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        NorbeZoUploadReceiptActivity activity = this.activity;
        TextView dateView = this.dateView;

        // The yyyy-MM-dd text goes both to the visible view and to activity.paymentDate.
        // DatePickerClickListener splits that same format on dashes to seed the picker, so the two
        // patterns must stay in step.
        dateView.setText(AppUtils.formatDatePattern(date, "yyyy-MM-dd"));
        activity.paymentDate = AppUtils.formatDatePattern(date, "yyyy-MM-dd");
    }
}
