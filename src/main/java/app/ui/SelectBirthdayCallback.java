/*
 * On cancel, sets isPickerReady and then calls the time picker's returnData. The flag is set first
 * so that a selection passed back from returnData clears BirthdayDateListener's check.
 */
package app.ui;

import com.lannenix.lannenix.SelectBirthdayAcy;

import app.ui.callback.OnCancelCallback;

public class SelectBirthdayCallback implements OnCancelCallback {

    public final SelectBirthdayAcy activity;

    public SelectBirthdayCallback(SelectBirthdayAcy activity) {
        this.activity = activity;
    }

    @Override public void onCancel() {
        SelectBirthdayAcy act = activity;
        act.isPickerReady = true;
        act.timePickerView.returnData();
    }

}
