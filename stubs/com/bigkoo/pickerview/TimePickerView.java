// Stand-in for PickerView 3.x's TimePickerView (com.bigkoo:pickerview), which no registry serves: up to six wheels
// (year, month, day, hour, minute, second, as the type flags say) between a start and an end date; returnData
// hands the picked date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;

    /** The 3.x name of the listener; the same callback as listener.OnTimeSelectListener. */
    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    public TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.isDialog, builder.cancelable, builder.backgroundId);
        this.builder = builder;
        startDate = builder.startDate != null ? builder.startDate : rangeEnd(1900);
        endDate = builder.endDate != null ? builder.endDate : rangeEnd(2100);
        ViewGroup place = inflateContent(builder.layoutRes, builder.customListener);
        List<WheelView> found = new ArrayList<>();
        findWheels(place, found);
        LinearLayout row = null;
        // With no custom layout only the row of wheels is added, without the title bar and the
        // submit and cancel buttons of the library's default layout, so returnData must be called
        // from outside.
        if (found.isEmpty()) {
            row = new LinearLayout(context);
            row.setBackgroundColor(builder.bgColorWheel);
            place.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        String[] labels = {builder.labelYear, builder.labelMonth, builder.labelDay, builder.labelHours,
                builder.labelMins, builder.labelSeconds};
        int next = 0;
        for (int i = 0; i < 6; i++) {
            WheelView wheel;
            if (row != null) {
                wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else if (found.size() == 6) {
                wheel = found.get(i);
            } else {
                wheel = builder.type[i] && next < found.size() ? found.get(next++) : new WheelView(context);
            }
            wheel.setVisibility(builder.type[i] ? WheelView.VISIBLE : WheelView.GONE);
            wheel.setTextSize(builder.contentSize);
            wheel.setCyclic(builder.cyclic && i > 0);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(builder.isCenterLabel);
            wheels[i] = wheel;
        }
        wheels[0].setAdapter(new NumericWheelAdapter(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR)));
        // Every month, and in updateDays every day of the month, is offered even in the start and
        // end years, while the library narrows these wheels to the range; here only returnData
        // holds the result to the range.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar rangeEnd(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startDate.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Hands the picked date, kept within the start and end dates, to the listener. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        for (int i = 0; i < 6; i++) {
            Object value = wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
            picked.set(FIELDS[i], (Integer) value - (i == 1 ? 1 : 0));
        }
        if (picked.before(startDate)) {
            picked = startDate;
        } else if (picked.after(endDate)) {
            picked = endDate;
        }
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private final com.bigkoo.pickerview.listener.OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private int bgColorWheel = 0xFFFFFFFF;
        private int titleSize = 18;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean cyclic;
        private boolean cancelable = true;
        private boolean isCenterLabel = true;
        private ViewGroup decorView;
        private int backgroundId = 0x80000000;
        private boolean isDialog;
        private String labelYear;
        private String labelMonth;
        private String labelDay;
        private String labelHours;
        private String labelMins;
        private String labelSeconds;

        public Builder(Context context, com.bigkoo.pickerview.listener.OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hours, minutes and seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            this.bgColorWheel = bgColorWheel;
            return this;
        }

        /** The title's size in sp; the custom layouts carry their own title, so it is kept only. */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        /** The container the picker is laid over instead of the activity's content. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /** The colour around the picker's content. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** The stand-in has the Gregorian calendar alone; the app never asks for the lunar one. */
        public Builder setLunarCalendar(boolean lunarCalendar) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labelYear = year;
            this.labelMonth = month;
            this.labelDay = day;
            this.labelHours = hours;
            this.labelMins = mins;
            this.labelSeconds = seconds;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
