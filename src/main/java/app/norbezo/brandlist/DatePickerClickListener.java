/*
 * Opens the payment date picker on the receipt upload screen. The picker is built once, on the
 * first tap, and cached in activity.paymentDateDialog; later taps only re-show it, and a tap while
 * it is showing does nothing. At build time it starts at activity.paymentDate when that is set,
 * else today, and limits the range to a fixed span around the current year. DateSelectListener
 * receives the choice and TimePickerViewInflater sets up the custom layout.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final TextView dateView;
    public final NorbeZoUploadReceiptActivity activity;

    public DatePickerClickListener(NorbeZoUploadReceiptActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        NorbeZoUploadReceiptActivity activity = this.activity;
        TextView dateView = this.dateView;

        if (activity.paymentDateDialog != null && !activity.paymentDateDialog.isShowing()) {
            activity.paymentDateDialog.show(dateView, true);
        } else if (activity.paymentDateDialog == null) {
            Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added here and subtracted again when today is
            // reset, which lets the parsed month use the same 1-based scale.
            int month = today.get(Calendar.MONTH) + 1;
            int day = today.get(Calendar.DATE);

            // 年份
            Calendar startDate = Calendar.getInstance();
            // The range uses the current year, taken before any parsing: January 1 of 150 years
            // back through December 31 ten years ahead (months 0 and 11).
            startDate.set(year - 150, 0, 1);

            Calendar endDate = Calendar.getInstance();
            endDate.set(year + 10, 11, 31);

            // Start from the previously chosen "yyyy-MM-dd" date, if any
            if (AppUtils.isNotBlank(activity.paymentDate)) {
                String[] date = activity.paymentDate.split("-");

                // Parts are read as index 0 year, 1 month and 2 day. Extra parts are ignored, and
                // missing ones keep today's value. A part such as 05 has its zeros stripped to 5
                // before parsing, and a non-numeric part throws NumberFormatException.
                for (int j = 0; j < date.length; j++) {
                    if (j != 0) {
                        if (j != 1) {
                            if (j == 2) {
                                day = date[j].startsWith("0") ? Integer.parseInt(date[j].replace("0", "")) : Integer.parseInt(date[j]);
                            }
                        } else {
                            month = date[j].startsWith("0") ? Integer.parseInt(date[j].replace("0", "")) : Integer.parseInt(date[j]);
                        }
                    } else {
                        year = Integer.parseInt(date[j]);
                    }
                }
            }

            today.set(year, month - 1, day);

            com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(activity, new DateSelectListener(activity, dateView));
            // Only the year, month and day wheels are shown; the three time wheels are off and
            // every unit label is empty.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setLabel("", "", "", "", "", "");
            builder.setLayoutRes(R.layout.cl_time_picker, new TimePickerViewInflater(activity));
            builder.setContentSize(18);
            builder.setTitleSize(20);
            // Tapping outside the picker does not dismiss it.
            builder.setOutSideCancelable(false);
            builder.setBgColor(0xFFFFFFFF);
            builder.setDate(today);
            builder.setRangDate(startDate, endDate);
            builder.isCenterLabel(false);
            builder.isCyclic(false);
            builder.isDialog(true);

            activity.paymentDateDialog = new com.bigkoo.pickerview.TimePickerView(builder);
            activity.paymentDateDialog.show(dateView, true);
        }
    }
}
