/*
 * Base web-view listener whose progress, page event, icon, reload, title, error, page-finished and
 * scroll hooks are all empty, so subclasses override only the ones they need. Its one concrete
 * method, goToLogin, opens LoginActivity with a returnType extra of 3 when the given activity is
 * usable, and otherwise logs which condition stopped it.
 */
package app.ui.listener2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.activity.LoginActivity;

public class BaseWebViewListener {
    public void onProgressChanged(int progress) {
    }

    public void onPageEvent(int event, float x, int y, String action, String target) {
    }

    public void onIconReceived(Bitmap icon) {
    }

    public void onReload() {
    }

    public void onTitleReceived(String title) {
    }

    public void onErrorReceived(int errorCode) {
    }

    public void onPageFinished() {
    }

    public void onScrollChanged(int x, int y) {
    }

    public void goToLogin(final Activity activity) {
        // A null or finishing activity never starts the login screen; the else branch records
        // which of the two cases blocked it.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("returnType", 3);
            activity.startActivity(intent);
        } else {
            if (activity == null) {
                AppUtils.logJsonError("BaseWebViewListener", "goToLogin", "activity=null");
            } else {
                AppUtils.logJsonError("BaseWebViewListener", "goToLogin", "activityIsFinishing");
            }
        }
    }
}
