/*
 * Cancels the toast held in ToastUtils.currentToast, if any, and clears that reference; the single
 * static instance serves as the Runnable.
 */
package app.ui.toast;

import android.widget.Toast;

/**
 * Toast 消失
 */
public final class ToastDismisser implements Runnable {

    public static final ToastDismisser instance = new ToastDismisser();

    @Override
    public void run() {
        if (ToastUtils.currentToast!=null) {
            ToastUtils.currentToast.cancel();
        }
        ToastUtils.currentToast = null;
    }

}
