/*
 * Shows a year-month-day wheel picker embedded in the screen, preset to the birthday passed in the
 * intent, and asks for confirmation in a dialog before the choice is used. onCreate parses the
 * "Birthday" extra, builds the picker with a fixed range around the current year, and attaches it
 * to the container bound by ButterKnife. The confirm tap then reuses or creates a single CommonDig
 * whose confirm action is handed to SelectBirthdayCallback.
 */
package com.lannenix.lannenix;

import app.ui.BirthdayDateListener;
import app.ui.BirthdayNoOpListener;
import app.ui.SelectBirthdayCallback;
import app.activity.base.BaseActivity;
import app.display.AppUtils;

import com.bigkoo.pickerview.TimePickerView;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.Calendar;

public class SelectBirthdayAcy extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.fl_timePickerContainer_selectBirthdayAcy)
    public FrameLayout fl_timePickerContainer;
    public TimePickerView timePickerView;
    public boolean isPickerReady;
    public String birthdayText;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public String selectedBirthday;
    public CommonDig confirmDialog;

    @OnClick
    public void onConfirmBirthdayClick() {
        // Reuse the dialog while it is hidden; build it only when none exists yet
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
        } else if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new CommonDig(this);
            confirmDialog.setCancelButtonMode(1);
            confirmDialog.tv_content.setVisibility(View.GONE);
            confirmDialog.tv_title.setText(AppUtils.getStringById(R.string.confirm_birthday_dig_msg));
            confirmDialog.confirmListener = new SelectBirthdayCallback(this);
            confirmDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestTag = this;
        super.onCreate(bundle);
        setContentView(R.layout.acy_select_birthday);
        // This must follow setContentView, because binding looks up views in the decor view that
        // the layout has just filled.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        birthdayText = getIntent().getStringExtra("Birthday");
        Calendar calendar = AppUtils.parseDateOrNow("yyyy-MM-dd", birthdayText);
        birthYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 here and the -1 below cancel out; "1990-05-17"
        // gives birthYear 1990, birthMonth 5, birthDay 17 and a preset of set(1990, 4, 17).
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DATE);
        Calendar nowAsDefaultDate = Calendar.getInstance();
        nowAsDefaultDate.set(birthYear, birthMonth - 1, birthDay);
        Calendar startMonthDate = Calendar.getInstance();
        // The selectable range runs from 1 January of 150 years before the current year to 31
        // December ten years after it.
        startMonthDate.set(startMonthDate.get(Calendar.YEAR) - 150, 0, 1);
        Calendar endMonthDate = Calendar.getInstance();
        endMonthDate.set(endMonthDate.get(Calendar.YEAR) + 10, 11, 31);
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new BirthdayDateListener(this));

        builder.setLayoutRes(R.layout.cl_time_picker, new BirthdayNoOpListener(this));
        // Only the year, month and day wheels are shown, and the empty labels below hide the unit
        // text beside each wheel.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setContentSize(18);
        builder.setLabel("", "", "", "", "", "");
        builder.setDate(nowAsDefaultDate);
        builder.setBackgroundId(-1);
        // As an ARGB colour int, -1 is opaque white.
        builder.setBgColor(-1);
        builder.setRangDate(startMonthDate, endMonthDate);
        // Drawing into the layout's container with no dialog mode, no outside-tap cancel and no
        // back-key cancel keeps the picker on screen for the whole life of the activity.
        builder.setDecorView(fl_timePickerContainer);
        builder.setOutSideCancelable(false);
        builder.isDialog(false);
        builder.isCenterLabel(false);
        timePickerView = new TimePickerView(builder);
        timePickerView.setKeyBackCancelable(false);
        timePickerView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Select Birthday");
    }
}
