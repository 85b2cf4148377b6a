/*
 * Lifecycle base for screens built on PermissionActivity: it wraps the locale context, reads
 * notification extras, stays in LannenixApplication.listeners between onCreate and onDestroy, and
 * can relaunch MainActivity from finish. clearNotificationState runs from onCreate and from
 * onNewIntent, so each notification that opens or reuses the screen is cancelled and reported
 * once. onPermissionsDenied picks an explanation for a denied storage or camera permission and
 * hands it to showSettingsIfPermanentlyDenied together with the full denied list.
 */
package app.activity.base;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.LocaleContextWrapper;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import base.permission.PermissionActivity;

import java.util.List;

public class BasePermissionActivity extends PermissionActivity {
    public LoadingDialog loadingDialog;
    public boolean touchEnabled = true;
    public boolean cancelable = true;
    public Object requestTag;
    public boolean backPressed;
    public boolean needStartMainActivity;
    public String notificationUrlId;
    public int notificationId = -1;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new LocaleContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If reading extras throws, the error is logged and the fields keep their defaults: false,
        // null and -1.
        try {
            needStartMainActivity = getIntent().getBooleanExtra("IsNeedStartMainAcy", false);
            notificationUrlId = getIntent().getStringExtra("NotificationUrlId");
            notificationId = getIntent().getIntExtra("NotificationId", -1);
        } catch (Exception e) {
            AppUtils.logJsonError("BasePermissionActivity", "onCreate-GetIntentParams", Log.getStackTraceString(e));
        }
        // Registration must match the removal in onDestroy, because finish looks for a
        // MainActivity in this shared list.
        LannenixApplication.listeners.add(this);
        getClass().getName();

        // The dialog exists only when requestTag was set before this point; its cancel listener
        // cancels requests carrying that tag.
        if (requestTag != null) {
            loadingDialog = LoadingDialog.createDialog(this, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(requestTag);
                }
            });
            loadingDialog.setCancelable(cancelable);
        }

        clearNotificationState();
    }

    /**
     * Cancels the notification that opened this screen and reports the click once.
     */
    public final void clearNotificationState() {
        // Any id of 0 or more is cancelled under tag AppNotice and then reset to -1, so a second
        // call does nothing.
        if (notificationId >= 0) {
            NotificationManager nm = (NotificationManager) LannenixApplication.localizedContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel("AppNotice", notificationId);
            notificationId = -1;
        }
        // Reported once under click_fcm_count; clearing the id stops onNewIntent or a later call
        // from reporting the same click again.
        if (AppUtils.isNotBlank(notificationUrlId)) {
            AppUtils.submitUnloginAction("click_fcm_count", notificationUrlId);
            notificationUrlId = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.updateFcmRegistration(this);
        if (AppUtils.isNotBlank(null)) {
            AppUtils.logScreenView(this, this, null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With touchEnabled false, the event is returned as unhandled before any view sees it.
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A reused instance receives later notifications here rather than in onCreate, so the
            // ids are re-read and cleared at once; any exception is ignored.
            notificationUrlId = intent.getStringExtra("NotificationUrlId");
            notificationId = intent.getIntExtra("NotificationId", -1);
            clearNotificationState();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this instance as well as leaving the shared
        // listener list.
        LannenixApplication.listeners.remove(this);
        DeepLinkUtils.cancelRequestsByTag(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The relaunch happens only when the intent asked for it and no MainActivity is
        // registered; the loop returns as soon as one is found.
        if (!needStartMainActivity) {
            return;
        }
        if (AppUtils.isNotEmpty(LannenixApplication.listeners)) {
            for (int i = 0; i < LannenixApplication.listeners.size(); i++) {
                if (LannenixApplication.listeners.get(i) instanceof MainActivity) {
                    return;
                }
            }
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Shows a settings prompt for the first denied storage or camera permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> grantResults) {
        // The loop stops at the first storage or camera entry, so each call shows at most one
        // prompt; for example [CAMERA, WRITE_EXTERNAL_STORAGE] shows the camera tip. The whole
        // denied list is still passed on, and other permissions bring up no prompt.
        for (String string : grantResults) {
            if (string.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String text = getResources().getString(R.string.permission_tip_write_storage);
                showSettingsIfPermanentlyDenied(text, R.string.setting, R.string.cancel, null, grantResults);
                return;
            }
            if (string.equals(Manifest.permission.CAMERA)) {
                String text = getResources().getString(R.string.permission_tip);
                showSettingsIfPermanentlyDenied(text, R.string.setting, R.string.cancel, null, grantResults);
                return;
            }
        }
    }
}
