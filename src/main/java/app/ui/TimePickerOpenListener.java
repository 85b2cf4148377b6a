package app.ui;

import app.display.AppUtils;

import android.graphics.Color;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Calendar;

import a.c.b.c_2;
import a.c.b.i.a_2;

public final class TimePickerOpenListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity act = activity;
        a_2 dialog = act.timeDialog;
        if (dialog != null && !dialog.g()) {
            act.timeDialog.k(act.timeView, true);
            return;
        }
        if (act.timeDialog == null) {
            Calendar selectedDate = Calendar.getInstance();

            int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            int minute = selectedDate.get(Calendar.MINUTE);

            if (AppUtils.isNotBlank(act.payTime)) {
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

            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.HOUR_OF_DAY, 24);
            endDate.set(Calendar.MINUTE, 60);

            c_2.a_2 builder = new c_2.a_2(act, new ReceiptTimePickListener(act));
            //显示时分
            boolean[] type = new boolean[]{false, false, false, true, true, false};
            builder.e = type;
            builder.l = true;
            builder.n = false;
            builder.r = "";
            builder.s = "";
            builder.t = "";
            builder.u = "";
            builder.v = "";
            builder.w = "";
            //自定义布局
            TimePickerShowListener timePickerShowListener = new TimePickerShowListener(act);
            builder.a = R.layout.cl_time_picker;
            builder.b = timePickerShowListener;
            builder.h = 18;
            builder.g = 20;

            builder.m = false;
            builder.f = Color.WHITE;

            builder.i = selectedDate;
            builder.j = startDate;
            builder.k = endDate;
            builder.q = true;

            act.timeDialog = new c_2(builder);
            act.timeDialog.k(act.timeView, true);
        }
    }

    public TimePickerOpenListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
