/*
 * Handles the reply to an app update check made from the settings screen. On failure or a null
 * result it dismisses the activity's loading dialog and shows a network error toast. On a
 * "success" result it copies the update fields onto the activity. It then either reports that no
 * update is offered and deletes any downloaded lannenix.apk, or shows the update tip dialog,
 * building it with an AppUpdateTipListener when none can be reused.
 */
package app.ui;

import android.os.Environment;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.bean.AppUpdate;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;

import java.io.File;
import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

//版本更新
public class AppUpdateCallback extends JsonResponseCallback {

    /**
     * The activity whose loading dialog, update fields and cached update tip dialog this callback
     * reads and writes.
     */
    public final SettingActivity activity;

    /**
     * type goes to JsonResponseCallback; the cast in handleSuccess expects it to describe
     * Result<AppUpdate>, as AppUpdateTypeToken does.
     */
    public AppUpdateCallback(SettingActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        SettingActivity act = activity;
        act.loadingDialog.dismissSafely();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        SettingActivity act = activity;
        Result<AppUpdate> result = (Result<AppUpdate>) response;
        // The dialog is dismissed before any branch, so it closes on null, non-success and success
        // replies alike.
        act.loadingDialog.dismissSafely();
        if (result == null) {
            ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
        } else {
            // Any result other than "success" ends here with no toast and no dialog change.
            if ("success".equals(result.getResult())) {
                AppUpdate data = result.getData();
                // The fields are stored before the branch, so the activity holds the latest reply
                // even when a cached dialog is only reshown below.
                act.updateStatus = data.getStatus();
                act.languageCode = data.getVersion_name();
                act.apkFilePath = data.getContent();
                act.versionCode = data.getVersion_code();
                act.apkUrl = data.getApk_url();
                act.apkSize = data.getApk_size();
                act.apkFileName = data.getApk_size_text();
                act.googlePlay = data.getGoogle_play();
                // Status 0 takes the no-update path; any other status leads to the tip dialog.
                if (act.updateStatus == 0) {
                    ToastUtils.INSTANCE.showToast(act, R.string.update_already);
                    File appApk = new File(LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "lannenix.apk");
                    if (appApk.exists() && appApk.isFile()) {
                        appApk.delete();
                    }
                } else {
                    // A cached but hidden dialog is reshown as it is, without showVersionInfo, so
                    // it keeps the version text it was first built with.
                    if (act.updateTipDialog != null && !act.updateTipDialog.isShowing()) {
                        act.updateTipDialog.show();
                    } else if (act.updateTipDialog == null || !act.updateTipDialog.isShowing()) {
                        AppVersionUpdateTipDig dig = new AppVersionUpdateTipDig(act);
                        act.updateTipDialog = dig;
                        dig.listener = new AppUpdateTipListener(act);
                        dig.showVersionInfo(act.updateStatus, act.languageCode, act.apkFileName, act.apkFilePath);
                        act.updateTipDialog.show();
                    }
                }
            }
        }
    }

}
