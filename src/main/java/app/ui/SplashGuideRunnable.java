/*
 * Opens the guide screen from the splash screen and then finishes the splash activity, so going
 * back from the guide does not return to it.
 */
package app.ui;

import android.content.Intent;

import com.lannenix.lannenix.SplashActivity;
import com.lannenix.lannenix.activity.GuideActivity;

/**
 * SplashActivity 启动页面跳转用户引导页监听器
 */
public class SplashGuideRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashGuideRunnable(SplashActivity acy) {
        activity = acy;
    }

    @Override
    public void run() {
        // need guide
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
