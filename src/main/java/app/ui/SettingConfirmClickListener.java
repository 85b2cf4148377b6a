/*
 * Continue button of the off-Wi-Fi update dialog built by AppUpdateTipListener; it starts the APK
 * download even without Wi-Fi.
 */
package app.ui;

import android.content.DialogInterface;

import com.lannenix.lannenix.SettingActivity;

/**
 Setting 页更新网络提示对话框继续更新按钮点击监听器
 */
public class SettingConfirmClickListener implements DialogInterface.OnClickListener {

    private final SettingActivity activity;

    public SettingConfirmClickListener(SettingActivity acy) {
        activity = acy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk();
    }
}
