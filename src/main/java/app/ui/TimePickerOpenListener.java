/*
 * Opens the receipt screen's hour-and-minute picker. A built dialog that is hidden is reshown.
 * When none exists, one is built once, starting from the activity's payTime if set or else the
 * current time, and cached in act.timeDialog. A dialog that is already showing is left alone.
 * Picks go to ReceiptTimePickListener, and the custom layout is handled by TimePickerShowListener.
 */
package app.ui;

import app.display.AppUtils;

import android.graphics.Color;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Calendar;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.BasePickerView;

public final class TimePickerOpenListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity act = activity;
        BasePickerView dialog = act.timeDialog;
        // A reshow does not reapply the start time, so a payTime changed after the first build is
        // not picked up.
        if (dialog != null && !dialog.isShowing()) {
            act.timeDialog.show(act.timeView, true);
            return;
        }
        if (act.timeDialog == null) {
            Calendar selectedDate = Calendar.getInstance();

            int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            int minute = selectedDate.get(Calendar.MINUTE);

            if (AppUtils.isNotBlank(act.payTime)) {
                // Only the first two parts are read as hour and minute, and any extra parts are
                // ignored; e.g. "09:05" gives hour 9, minute 5, "00" gives 0, and "10" parses as
                // 10. A part that is not a number makes parseInt throw.
                String[] arr = act.payTime.split(":");

                for (int k = 0; k < arr.length; k++) {
                    switch (k) {
                        case 0:
                            if (arr[k].startsWith("0") && arr[k].endsWith("0")) {
                                hour = 0;
                            } else if (arr[k].startsWith("0")) {
                                hour = Integer.parseInt(arr[k].substring(1));
                            } else {
                                hour = Integer.parseInt(arr[k]);
                            }
                            break;
                        case 1:
                            if (arr[k].startsWith("0") && arr[k].endsWith("0")) {
                                minute = 0;
                            } else if (arr[k].startsWith("0")) {
                                minute = Integer.parseInt(arr[k].substring(1));
                            } else {
                                minute = Integer.parseInt(arr[k]);
                            }
                            break;
                    }
                }
            }
            selectedDate.set(Calendar.HOUR_OF_DAY, hour);
            selectedDate.set(Calendar.MINUTE, minute);

            // Range start is midnight today; seconds and milliseconds keep their current values.
            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            Calendar endDate = Calendar.getInstance();
            // A lenient Calendar rolls hour 24 and minute 60 forward, so the range end lands one
            // hour into the next day.
            endDate.set(Calendar.HOUR_OF_DAY, 24);
            endDate.set(Calendar.MINUTE, 60);

            TimePickerView.Builder builder = new TimePickerView.Builder(act, new ReceiptTimePickListener(act));
            //显示时分
            boolean[] type = new boolean[]{false, false, false, true, true, false};
            builder.setType(type);
            // Cyclic wheels wrap from the last value back to the first.
            builder.isCyclic(true);
            builder.isCenterLabel(false);
            builder.setLabel("", "", "", "", "", "");
            //自定义布局
            TimePickerShowListener timePickerShowListener = new TimePickerShowListener(act);
            builder.setLayoutRes(R.layout.cl_time_picker, timePickerShowListener);
            builder.setContentSize(18);
            builder.setTitleSize(20);

            // Taps outside the picker do not dismiss it.
            builder.setOutSideCancelable(false);
            builder.setBgColor(Color.WHITE);

            builder.setDate(selectedDate);
            builder.setRangDate(startDate, endDate);
            builder.isDialog(true);

            // Cached on the activity, so later clicks reuse or reshow this dialog instead of
            // building a new one.
            act.timeDialog = builder.build();
            act.timeDialog.show(act.timeView, true);
        }
    }

    public TimePickerOpenListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
