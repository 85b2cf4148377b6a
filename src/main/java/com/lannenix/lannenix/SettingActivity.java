/*
 * Runs the settings screen: back, logout, language choice, image cache clearing, feedback, about,
 * help, notification settings and update checking. onCreate wires each row to its action. Logout
 * goes through a confirmation dialog whose onCancel callback posts the logout request and, on
 * success, clears local session state and closes the screen. Update checking asks the server
 * through AppUpdateCallback. downloadApk either installs a matching APK already on disk or starts
 * a fresh download, using versionCode, apkSize and apkUrl.
 */
package com.lannenix.lannenix;

import app.ui.AppUpdateCallback;
import app.ui.AppUpdateTypeToken;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.ui.dialog.listener.MultipleAlertListener;
import app.net.download.ApkDownloadCallback;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import okhttp3.Call;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.login.LoginManager;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.activity.AboutActivity;
import com.lannenix.lannenix.activity.FeedbackActivity;
import com.lannenix.lannenix.activity.GetHelpActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.newworld.activity.LanguageActivity;
import com.lannenix.lannenix.newworld.dialog.MultipleAlertDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity implements MultipleAlertListener {
    /**
     * The newest version the server offers (AppUpdateCallback fills them in).
     */
    public int versionCode;
    public String apkUrl;
    public long apkSize;
    public int googlePlay;

    public static final int DEFAULT_VALUE = 0;

    public long apkFileSize;
    public int apkDownloadProgress;
    public String languageCode;
    public String apkFileName;
    public String apkDownloadUrl;
    /**
     * downloadApk sends the user back to MainActivity through exit() when this value is 3.
     */
    public int updateStatus;
    public String apkFilePath;
    public int newApkVersionCode;
    public AlertDialog alertDialog;
    public AppVersionUpdateTipDig updateTipDialog;

    // Installs the already downloaded APK when it matches the new version, otherwise downloads it again
    public final void downloadApk() {
        try {
            // The APK has a fixed name under the app's external Downloads directory; if that
            // directory is unavailable, the resulting exception is caught and logged below.
            File apkFile = new File(LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "lannenix.apk");
            // A missing preference reads as -1. The file is reused only when it exists, this
            // stored version equals versionCode, and its byte length equals apkSize exactly; for
            // example, a 20,000,000-byte file is installed only when apkSize is also 20,000,000.
            int localApkVersionCode = Integer.valueOf(AppUtils.getPreference("AppUpdateInfo", "LocalApkVersionCode", Integer.valueOf(-1)));
            if (apkFile.exists() && apkFile.isFile() && localApkVersionCode == versionCode && apkFile.length() == apkSize) {
                String apkPath = apkFile.getAbsolutePath();
                AppUtils.installApk(apkPath);
            } else {
                if (apkFile.exists() && apkFile.isFile()) {
                    // A stale file is replaced by an empty one, so a partial or older APK cannot
                    // pass the size and version check later.
                    apkFile.delete();
                    apkFile.createNewFile();
                }
                Bundle bundle = new Bundle();
                // The bundle carries the target version and the total size into
                // ApkDownloadCallback.
                bundle.putInt("NewApkVersionCode", versionCode);
                bundle.putLong("DownLoadFileTotalSize", apkSize);
                DeepLinkUtils.sendGet(apkUrl, "DownLoadApkCallBack", new ApkDownloadCallback(bundle));
                // The download request has already been sent when this leaves the screen.
                if (updateStatus == 3) {
                    exit();
                }
            }
        } catch (Exception ex) {
            AppUtils.logJsonError("AboutActivity", "startUpdateApk", Log.getStackTraceString(ex));
        }
    }

    public final void exit() {
        // CLEAR_TOP removes the activities above MainActivity in the task, and the "finish" extra
        // is left for MainActivity to act on.
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        intent.putExtra("finish", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCancel(MultipleAlertDialogFragment dialog) {
        // The loading dialog is dismissed in both callbacks, so it never outlives the request.
        loadingDialog.showSafely();
        DeepLinkUtils.postForm("logout.php", AppUtils.getCommonParams(), this, new JsonResponseCallback(Basic.class) {
            @Override
            public void handleSuccess(Object result) {
                Basic data = (Basic) result;
                loadingDialog.dismissSafely();
                // A null body only dismisses the loading dialog; no toast appears and the user
                // stays signed in.
                if (data != null) {
                    // Only a result of exactly "success" counts; any other result shows the
                    // server's message and changes nothing locally.
                    if (AppUtils.isStringEqual(data.getResult(), "success")) {
                        // These are the local sign-out steps: notify subscribers through EventBus,
                        // reset the chat user, log out of Facebook, delete the cached user file
                        // and zero the cart count, then finish the screen.
                        EventBus.getDefault().post(new LoginOutMessageEvent());
                        Freshchat.resetUser(LannenixApplication.localizedContext);
                        LoginManager.getInstance().logOut();
                        SettingActivity.this.deleteFile("user_info.ca");
                        ToastUtils.showToast(SettingActivity.this, R.string.logout_success);
                        GlobalState.cartCount = 0;
                        AppUtils.uploadFcmToken();
                        SettingActivity.this.finish();
                    } else {
                        ToastUtils.showToast(SettingActivity.this, data.getMsg());
                    }
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(SettingActivity.this, R.string.toast_internet_error);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Setting");
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestTag = this;
        super.onCreate(bundle);
        setContentView(R.layout.setting);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The logout row is shown only if the user is logged in when the screen is created;
        // otherwise it stays hidden.
        if (DeepLinkUtils.isLoggedIn(getApplicationContext())) {
            final TextView logout = (TextView) findViewById(R.id.id_signup_tv);
            logout.setVisibility(View.VISIBLE);
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity implements MultipleAlertListener, and of its callbacks only
                    // onCancel acts, by performing the logout.
                    MultipleAlertDialogFragment dialog = MultipleAlertDialogFragment.newInstance(getString(R.string.alert_confirm_logout_content), null, getString(R.string.logout), getString(R.string.cancel));
                    dialog.show(getSupportFragmentManager(), null);
                }
            });

        }
        RelativeLayout languageLayout = findViewById(R.id.rl_language);
        ImageView languageIcon = findViewById(R.id.iv_language);
        TextView languageName = findViewById(R.id.tv_language);
        // Any language code other than "en" or "zh" shows the Thai entry.
        switch (LanguageChecker.defaultLanguage) {
            case "en":
                languageIcon.setImageResource(R.drawable.ic_en);
                languageName.setText("English");
                break;
            case "zh":
                languageIcon.setImageResource(R.drawable.ic_ch);
                languageName.setText("中文");
                break;
            default:
                languageIcon.setImageResource(R.drawable.ic_th);
                languageName.setText("ไทย");
                break;
        }



        languageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, LanguageActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.id_wipe_cache).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only Fresco's disk caches are cleared; its memory caches are left as they are.
                Fresco.getImagePipeline().clearDiskCaches();
                ToastUtils.showToast(SettingActivity.this, R.string.clear_cache_success);
            }
        });
        findViewById(R.id.id_feedback).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.id_about_lannenix).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);


            }
        });
        findViewById(R.id.id_get_help).setOnClickListener((view) -> {
            startActivity(new Intent(SettingActivity.this, GetHelpActivity.class));
        });
        findViewById(R.id.rl_notification_setting_settingAcy).setOnClickListener((view) -> {
            // Opens the system notification settings for this package name.
            startActivity(AppUtils.notificationSettingsIntent("com.lannenix.lannenix"));
        });
        findViewById(R.id.rl_checkForUpdate_settingAcy).setOnClickListener((view) -> {
            // While isInitialized is true, no new check is sent and the user is told an update is
            // already running.
            if (LannenixApplication.isInitialized) {
                ToastUtils.showToast(SettingActivity.this, "App is Updating,please see the notification!");
            } else {
                loadingDialog.showSafely();
                // Inside a lambda, this is the activity itself, so the activity serves as the
                // request's tag and as the callback's owner.
                DeepLinkUtils.sendGetWithParams("app_update2.php", AppUtils.getCommonParams(), this,
                        new AppUpdateCallback(this, new AppUpdateTypeToken(this).getType()));
            }
        });
    }


    @Override
    public void onConfirm(MultipleAlertDialogFragment fragment) {
    }

    @Override
    public void onNeutral(MultipleAlertDialogFragment fragment) {
    }
}
