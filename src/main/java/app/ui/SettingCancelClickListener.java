/*
 * Cancel button of the settings update network dialog: closes the dialog and, when updateStatus is
 * 3, exits the activity, as the app store path in AppUpdateTipListener does.
 */
package app.ui;

import android.content.DialogInterface;

import com.lannenix.lannenix.SettingActivity;

/**
 Setting 页更新网络提示对话框取消按钮点击监听器
 */
public class SettingCancelClickListener implements DialogInterface.OnClickListener {

	private final SettingActivity activity;

	public SettingCancelClickListener(SettingActivity acy) {
		activity = acy;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alertDialog.dismiss();
		if (activity.updateStatus == 3) activity.exit();
	}
}
