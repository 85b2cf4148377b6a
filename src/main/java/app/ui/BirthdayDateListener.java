/*
 * Sends the chosen birthday to the server when the date picker reports a selection. isPickerReady
 * gates the post: it is cleared after each request and set back to true by SelectBirthdayCallback,
 * so a selection made while it is false is dropped. BirthdayUpdateCallback handles the reply.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.view.View;

import com.lannenix.lannenix.SelectBirthdayAcy;
import com.lannenix.lannenix.bean.Basic;

import java.util.Date;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class BirthdayDateListener implements OnTimeSelectListener {

    public final SelectBirthdayAcy activity;

    public BirthdayDateListener(SelectBirthdayAcy activity) {
        this.activity = activity;
    }

    @Override public void onTimeSelect(Date date, View v) {
        SelectBirthdayAcy act = activity;
        if (!act.isPickerReady)return;
        // Kept on the activity so BirthdayUpdateCallback can broadcast the same value once the
        // server accepts it.
        act.selectedBirthday = AppUtils.formatDatePattern(date,"yyyy-MM-dd");
        act.loadingDialog.showSafely();
        Map<String, String> map = AppUtils.getCommonParams();
        map.put("action", "birthday_verified");
        map.put("birthday",act.selectedBirthday);
        DeepLinkUtils.postForm("", map, act, new BirthdayUpdateCallback(act,Basic.class,act,act));
        // Cleared after the post is queued, so repeated selections send no second request until
        // the flag is set again.
        activity.isPickerReady = false;
    }

}
