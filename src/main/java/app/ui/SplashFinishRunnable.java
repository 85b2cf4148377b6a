/*
 * Wraps SplashActivity.jumpToMain in a Runnable so the move to the main screen can be posted or
 * delayed.
 */
package app.ui;

import com.lannenix.lannenix.SplashActivity;

/**
 * SplashActivity 跳转主页的 Runnable
 */
public class SplashFinishRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashFinishRunnable(SplashActivity acy) {
        activity = acy;
    }

    @Override
    public void run() {
        activity.jumpToMain();
    }
}
