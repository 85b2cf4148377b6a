/*
 * Base screen that wraps its context in LocaleContextWrapper, reads notification extras from the
 * launching intent, and keeps itself in LannenixApplication.listeners from onCreate until
 * onDestroy. Those extras feed clearNotificationState, which runs on creation and again on each
 * onNewIntent, so a reused screen still cancels and reports a later notification. Subclasses steer
 * the screen through public fields: touchEnabled blocks touch dispatch, requestTag and cancelable
 * shape the loading dialog, and needStartMainActivity lets finish relaunch MainActivity when no
 * MainActivity is in the shared listener list.
 */
package app.activity.base;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;
import app.ui.toast.LocaleContextWrapper;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.CommonDig;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public String notificationUrlId;
    public int counter;
    public CommonDig warningDialog;
    public CommonDig promptDialog;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public LoadingDialog loadingDialog;
    public boolean touchEnabled = true;
    public boolean isDragging;
    public boolean cancelable = true;
    public Object requestTag;
    public int notificationId = -1;
    public boolean dialogOpen;
    public boolean resumable = true;
    public boolean needStartMainActivity;
    public OnCancelCallback positiveAction;
    public OnCancelCallback negativeAction;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new LocaleContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reading inside a try means an exception here is logged through logJsonError and
            // creation continues with the field defaults (false, null, -1).
            needStartMainActivity = getIntent().getBooleanExtra("IsNeedStartMainAcy", false);
            notificationUrlId = getIntent().getStringExtra("NotificationUrlId");
            notificationId = getIntent().getIntExtra("NotificationId", -1);
        } catch (Exception e) {
            AppUtils.logJsonError("BaseActivity", "onCreate-GetIntentParams", Log.getStackTraceString(e));
        }
        // Paired with the removal in onDestroy; finish scans this shared list to decide whether a
        // MainActivity is still registered.
        LannenixApplication.listeners.add(this);
        getClass().getName();

        // The loading dialog is built only if requestTag was assigned before this point, for
        // example in a subclass constructor; cancelling the dialog cancels requests carrying that
        // tag.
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
        // A negative id means there is nothing to cancel, and resetting to -1 makes a repeat call
        // do nothing. Example: NotificationId 7 cancels tag AppNotice with id 7, then
        // notificationId becomes -1.
        if (notificationId >= 0) {
            NotificationManager nm = (NotificationManager) LannenixApplication.localizedContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel("AppNotice", notificationId);
            notificationId = -1;
        }
        // The click is reported under click_fcm_count, then the id is set to null so a later call
        // does not report it again.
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
        // Returning false marks the event as unhandled, and no view in the window receives it.
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // An existing instance gets the new intent here without a new onCreate, so the
            // notification fields are refreshed; needStartMainActivity is not re-read and keeps
            // its onCreate value. Exceptions are dropped without logging.
            notificationUrlId = intent.getStringExtra("NotificationUrlId");
            notificationId = intent.getIntExtra("NotificationId", -1);
            clearNotificationState();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen from the shared list so finish in other screens stops seeing it, and
        // cancels requests tagged with this activity instance.
        LannenixApplication.listeners.remove(this);
        DeepLinkUtils.cancelRequestsByTag(this);
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish has already run, so this screen closes either way; MainActivity starts only
        // when IsNeedStartMainAcy was set and no registered screen is a MainActivity.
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

}
