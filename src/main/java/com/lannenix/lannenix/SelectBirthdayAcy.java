package com.lannenix.lannenix;

import app.ui.BirthdayDateListener;
import app.ui.BirthdayNoOpListener;
import app.ui.SelectBirthdayCallback;
import app.client.main.activity.base.BaseActivity;
import app.display.AppUtils;

import a.c.b.c_2;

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
    public c_2 timePickerView;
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
        ButterKnife.bind(this, this.getWindow().getDecorView());
        birthdayText = getIntent().getStringExtra("Birthday");
        Calendar calendar = AppUtils.parseDateOrNow("yyyy-MM-dd", birthdayText);
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DATE);
        Calendar nowAsDefaultDate = Calendar.getInstance();
        nowAsDefaultDate.set(birthYear, birthMonth - 1, birthDay);
        Calendar startMonthDate = Calendar.getInstance();
        startMonthDate.set(startMonthDate.get(Calendar.YEAR) - 150, 0, 1);
        Calendar endMonthDate = Calendar.getInstance();
        endMonthDate.set(endMonthDate.get(Calendar.YEAR) + 10, 11, 31);
        c_2.a_2 timePicker2 = new c_2.a_2(this, new BirthdayDateListener(this));

        timePicker2.a = R.layout.cl_time_picker;
        timePicker2.b = new BirthdayNoOpListener(this);
        timePicker2.e = new boolean[]{true, true, true, false, false, false};
        timePicker2.h = 18;
        timePicker2.r = "";
        timePicker2.s = "";
        timePicker2.t = "";
        timePicker2.u = "";
        timePicker2.v = "";
        timePicker2.w = "";
        timePicker2.i = nowAsDefaultDate;
        timePicker2.p = -1;
        timePicker2.f = -1;
        timePicker2.j = startMonthDate;
        timePicker2.k = endMonthDate;
        timePicker2.o = fl_timePickerContainer;
        timePicker2.m = false;
        timePicker2.q = false;
        timePicker2.n = false;
        timePickerView = new c_2(timePicker2);
        timePickerView.h(false);
        timePickerView.j();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Select Birthday");
    }
}
