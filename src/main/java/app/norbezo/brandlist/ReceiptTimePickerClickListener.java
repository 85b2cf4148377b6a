/*
 * Opens the payment time picker for a receipt, building it on the first tap and reusing it
 * afterwards. The first build presets an hour-and-minute picker from the activity's saved
 * paymentTime, or from the current time when none is saved. The picker is stored as
 * paymentTimeDialog and shown for the text view. Picks go to ReceiptTimePickListener, and the
 * confirm button is wired by ReceiptActionClickListener, which reads the same paymentTimeDialog
 * field.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.TextView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

import java.util.Calendar;

public final class ReceiptTimePickerClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final TextView textView;

    public ReceiptTimePickerClickListener(NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity, TextView textView2) {
        this.activity = norbeZoUploadReceiptActivity;
        this.textView = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String[] split;
        String format;
        NorbeZoUploadReceiptActivity norbeZoUploadReceiptActivity = this.activity;
        TextView textView2 = this.textView;
        // An existing dialog is shown again only if it is hidden. If it is already showing,
        // neither branch runs and the tap does nothing.
        if (norbeZoUploadReceiptActivity.paymentTimeDialog != null && !norbeZoUploadReceiptActivity.paymentTimeDialog.isShowing()) {
            norbeZoUploadReceiptActivity.paymentTimeDialog.show(textView2, true);
        } else if (norbeZoUploadReceiptActivity.paymentTimeDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, and both start at the current
            // time.
            int i2 = calendar.get(11);
            int i3 = calendar.get(12);
            // Preselect the hour and minute from a previously chosen "HH:mm" value
            if (AppUtils.isNotBlank(norbeZoUploadReceiptActivity.paymentTime)) {
                split = norbeZoUploadReceiptActivity.paymentTime.split(":");
                for (int i4 = 0; i4 < split.length; i4++) {
                    if (i4 != 0) {
                        if (i4 == 1) {
                            // A minute part that starts and ends with "0", such as "00" or "0",
                            // becomes 0. "05" drops its leading zero and parses as 5, and "30"
                            // parses as 30. A non-numeric part throws NumberFormatException.
                            if (split[i4].startsWith("0") && split[i4].endsWith("0")) {
                                i3 = 0;
                            } else {
                                if (split[i4].startsWith("0")) {
                                    format = split[i4].substring(1);
                                } else {
                                    format = split[i4];
                                }
                                i3 = Integer.parseInt(format);
                            }
                        }
                    } else {
                        // The hour is parsed the same way: "09" becomes 9, "00" becomes 0 and "14"
                        // stays 14. Parts after the second are ignored.
                        if (!split[i4].startsWith("0") || !split[i4].endsWith("0")) {
                            i2 = split[i4].startsWith("0") ? Integer.parseInt(split[i4].substring(1)) : Integer.parseInt(split[i4]);
                        } else {
                            i2 = 0;
                        }
                    }
                }
            }
            // This applies the preset hour and minute, which become the picker's starting value
            // through setDate.
            calendar.set(11, i2);
            calendar.set(12, i3);
            Calendar calendar2 = Calendar.getInstance();
            // The range starts today at 00:00.
            calendar2.set(11, 0);
            calendar2.set(12, 0);
            Calendar calendar3 = Calendar.getInstance();
            // Under Calendar's default lenient mode, hour 24 and minute 60 roll over to 01:00 on
            // the following day.
            calendar3.set(11, 24);
            calendar3.set(12, 60);
            com.bigkoo.pickerview.TimePickerView.Builder timePickerBuilder = new com.bigkoo.pickerview.TimePickerView.Builder(norbeZoUploadReceiptActivity, new ReceiptTimePickListener(norbeZoUploadReceiptActivity, textView2));
            // Only the hour and minute wheels are shown.
            timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
            // Empty labels leave no unit text beside the wheels.
            timePickerBuilder.setLabel("", "", "", "", "", "");
            // The custom layout replaces the default one, and ReceiptActionClickListener reveals
            // its title and wires its confirm button.
            timePickerBuilder.setLayoutRes(R.layout.cl_time_picker, new ReceiptActionClickListener(norbeZoUploadReceiptActivity));
            timePickerBuilder.setContentSize(18);
            timePickerBuilder.setTitleSize(20);
            // Non-cyclic wheels stop at the ends of the range instead of wrapping around.
            timePickerBuilder.isCyclic(false);
            // -1 is the ARGB int for opaque white.
            timePickerBuilder.setBgColor(-1);
            timePickerBuilder.setDate(calendar);
            timePickerBuilder.setRangDate(calendar2, calendar3);
            // Tapping outside the picker does not dismiss it.
            timePickerBuilder.setOutSideCancelable(false);
            timePickerBuilder.isCenterLabel(true);
            timePickerBuilder.isDialog(true);
            com.bigkoo.pickerview.TimePickerView timePickerDialog2 = new com.bigkoo.pickerview.TimePickerView(timePickerBuilder);
            // The picker is stored before it is shown, so later taps and the confirm handler find
            // the same instance.
            norbeZoUploadReceiptActivity.paymentTimeDialog = timePickerDialog2;
            timePickerDialog2.show(textView2, true);
        }
    }
}
