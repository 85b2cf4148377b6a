/*
 * Run repeatedly by a Timer to find when the splash GIF has stopped playing; at that point it
 * cancels countdownTimer and goes to the main screen. While no GIF is set, or it is still running,
 * a tick does nothing.
 */
package app.ui;

import com.lannenix.lannenix.SplashActivity;

import java.util.TimerTask;

/**
 * SplashActivity gif 播放结束检测定时任务
 */
public class SplashTimerTask extends TimerTask {

    private final SplashActivity activity;

    public SplashTimerTask(SplashActivity acy) {
        activity = acy;
    }

    @Override
    public void run() {
        if (activity.gifDrawable != null && !activity.gifDrawable.isRunning()) {
            activity.countdownTimer.cancel();
            activity.jumpToMain();
        }
    }
}
