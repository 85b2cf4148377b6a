/*
 * When the splash wait ends and cancelled is not set, clears gifUrl and adUrl on the activity and
 * goes to the main screen; once cancelled is set it does nothing.
 */
package app.ui;

import com.lannenix.lannenix.SplashActivity;

/**
 * SplashActivity 超时跳转的监听器
 */
public class SplashTimeoutRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity acy) {
        activity = acy;
    }

    @Override
    public void run() {
        if (!activity.cancelled) {
            activity.gifUrl = null;
            activity.adUrl = null;
            activity.jumpToMain();
        }
    }
}
