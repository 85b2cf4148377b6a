/*
 * Shows a date-only picker for the payment date and builds it once, caching it in dateDialog. The
 * picker opens on the stored payDate if there is one and on today otherwise. It allows years from
 * 150 before to 10 after the current year, and ReceiptDateListener receives the choice.
 */
package app.ui;

import app.display.AppUtils;
import com.bigkoo.pickerview.TimePickerView;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Calendar;

/**
 * UploadReceiptActivity 日期点击监听器
 */
public final class UploadReceiptDateClickListener implements View.OnClickListener {

    private final UploadReceiptActivity activity;

    @Override
    public final void onClick(View aView) {
        // A cached dialog that is already showing matches neither branch, so repeated taps do
        // nothing.
        if (activity.dateDialog != null && !activity.dateDialog.isShowing()) {
            activity.dateDialog.show(activity.dateView, true);
        } else if (activity.dateDialog == null) {
            Calendar c = Calendar.getInstance();
            int curYear = c.get(Calendar.YEAR);
            // Calendar months start at 0, so 1 is added here and taken off again in c.set below.
            int curMonth = c.get(Calendar.MONTH) + 1;
            int curDay = c.get(Calendar.DAY_OF_MONTH);

            Calendar startTime = Calendar.getInstance();
            // Month 0 day 1 through month 11 day 31: for a current year Y the range runs from
            // January 1 of Y-150 to December 31 of Y+10.
            startTime.set(curYear - 150, 0, 1);
            Calendar endTime = Calendar.getInstance();
            endTime.set(curYear + 10, 11, 31);

            if (AppUtils.isNotBlank(activity.payDate)) {
                // payDate is split on "-" into year, month and day; missing parts keep today's
                // values, extra parts are ignored, and a part that is not a number throws.
                String[] date = activity.payDate.split("-");
                for (int i = 0; i < date.length; i++) {
                    if (i == 0) curYear = Integer.parseInt(date[i]);
                    else if (i == 1) curMonth = date[i].startsWith("0") ? Integer.parseInt(date[i].replace("0", "")) : Integer.parseInt(date[i]);
                    else if (i == 2) curDay = date[i].startsWith("0") ? Integer.parseInt(date[i].replace("0", "")) : Integer.parseInt(date[i]);
                }
            }

            c.set(curYear, curMonth - 1, curDay);
            TimePickerView.Builder builder = new TimePickerView.Builder(activity, new ReceiptDateListener(activity));
            // Only the year, month and day columns are shown; hour, minute and second are off.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            //不显示标签
            builder.setLabel("", "", "", "", "", "");

            TimePickerLayoutListener layoutListener = new TimePickerLayoutListener(activity);
            builder.setLayoutRes(R.layout.cl_time_picker, layoutListener);
            //设置文字大小
            builder.setContentSize(18);
            builder.setTitleSize(20);
            builder.isCyclic(false);
            // -1 is the ARGB int for opaque white.
            builder.setBgColor(-1);
            builder.setDate(c);
            builder.setRangDate(startTime, endTime);
            builder.setLunarCalendar(false);
            builder.isCenterLabel(false);
            builder.isDialog(true);
            activity.dateDialog = builder.build();
            activity.dateDialog.show(activity.dateView, true);
        }
    }

    public UploadReceiptDateClickListener(UploadReceiptActivity acy) {
        activity = acy;
    }
}
