/*
 * Handles the two buttons of the settings screen's update prompt by reading and writing fields on
 * the SettingActivity it was given. Updating goes through the app store when googlePlay is 1 and
 * the store opens. Otherwise the APK downloads directly on Wi-Fi, and off Wi-Fi a non-cancelable
 * dialog asks first, using SettingConfirmClickListener and SettingCancelClickListener. Choosing to
 * be reminded later records the current time in preferences.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.app.AlertDialog;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;

/**
 Setting 页 AppUpdateTipDig 点击监听器
 */
public class AppUpdateTipListener implements AppVersionUpdateTipDig.UpdateListener {

    private final SettingActivity activity;

    public AppUpdateTipListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateNow() {
        //通过应用商店更新
        if (activity.googlePlay == 1 && DeepLinkUtils.openMarketRating(LannenixApplication.localizedContext, "com.lannenix.lannenix")) {
            // When updateStatus is 3 the activity exits after the store opens, as the dialog's
            // cancel button does; the direct download below is skipped either way.
            if (activity.updateStatus == 3) activity.exit();
            return;
        }

        if (AppUtils.isWifiConnected()) {
            activity.downloadApk();
        } else {
            // The first branch already takes a hidden existing dialog, so the second builds one
            // only when none exists; a dialog already on screen is left alone.
            if (activity.alertDialog != null && !activity.alertDialog.isShowing()) {
                activity.alertDialog.show();
            } else if (activity.alertDialog == null || !activity.alertDialog.isShowing()) {
                activity.alertDialog = new AlertDialog.Builder(activity)
                        .setTitle(AppUtils.getStringById(R.string.app_update_tip_title))
                        .setMessage(AppUtils.getStringById(R.string.app_update_network_tips))
                        .setPositiveButton(AppUtils.getStringById(R.string.continue_to_update),
                                new SettingConfirmClickListener(activity))
                        .setNegativeButton(AppUtils.getStringById(R.string.app_no_update), new SettingCancelClickListener(activity))
                        .create();
                // Not cancelable, so the user has to pick continue or cancel.
                activity.alertDialog.setCancelable(false);
                activity.alertDialog.show();
            }
        }
    }

    @Override
    public void onRemindLater() {
        AppUtils.putPreference("AppUpdateInfo", "RemindTimeBefore", System.currentTimeMillis());
    }
}
