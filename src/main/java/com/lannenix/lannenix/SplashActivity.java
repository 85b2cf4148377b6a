/*
 * Decides what the splash screen shows and when it moves on to MainActivity. If the "isShowGuide"
 * preference is true, which is also its default, a guide runnable is posted after one second.
 * Otherwise the code tries a cached GIF block from SplashGifBean.txt, then the cached ad blocks in
 * SplashADBean.txt, and shows the first one whose time window, view limit and downloaded file all
 * check out; if none qualifies, a finish runnable is posted after one second. Showing a block
 * calls startTimers and writes the raised view count back to its file. A tap on the image or the
 * skip area calls cancelTimers and then jumpToMain.
 */
package com.lannenix.lannenix;

import app.display.AppUtils;
import app.ui.SplashFinishRunnable;
import app.ui.SplashGuideRunnable;
import app.ui.SplashTimeoutRunnable;
import app.ui.SplashTimerTask;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.response.SplashADBean;
import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity {
    /**
     * Defaults to 3000 ms, which is what ad images use. The GIF path replaces it with the GIF
     * duration plus 800 ms, or with one hour (3,600,000 ms) when the duration is not positive;
     * that exact one-hour value is what makes startTimers add the countdown timer.
     */
    public long delayMillis = 3000;
    public static final int ZERO = 0;
    public String adId, gifId;
    public String adUrl, gifUrl;
    public int gifDuration;
    public GifDrawable gifDrawable;
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public Handler skipHandler;
    public Runnable skipRunnable;
    /**
     * Set to true by cancelTimers; nothing in this class sets it back to false.
     */
    public boolean cancelled = false;

    /**
     * Each cancel runs in its own try block and swallows its exception, so a failure never stops
     * onViewClicked from reaching jumpToMain.
     */
    public final void cancelTimers() {
        cancelled = true;
        try {
            if (skipHandler != null && skipRunnable != null) skipHandler.removeCallbacks(skipRunnable);
        } catch (Exception e) {}
        try {
            if (countdownTimer != null) countdownTimer.cancel();
        } catch (Exception e) {}
    }

    /**
     * The handler and runnable are created only when either is missing, so a second call reuses
     * them and posts the same runnable again.
     */
    public final void startTimers() {
        try {
            if (gifDrawable != null) gifDrawable.start();
            if (skipHandler == null || skipRunnable == null) {
                skipHandler = new Handler();
                skipRunnable = new SplashTimeoutRunnable(this);
            }
            skipHandler.postDelayed(skipRunnable, delayMillis);
            // Only the one-hour fallback gets the per-second task. For example, a GIF reporting
            // duration 0 gives delayMillis 3,600,000, so a SplashTimerTask runs at once and then
            // every 1000 ms. A 2200 ms GIF gives 3000 ms, and no timer is created.
            if (delayMillis == 1000 * 60 * 60) {
                countdownTimer = new Timer();
                countdownTask = new SplashTimerTask(this);
                countdownTimer.schedule(countdownTask, ZERO, 1000);
            }
        } catch (Exception e) {}
    }

    public final void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // gifUrl wins when both URLs are non-blank; the skip button clears both, so no "SplashUrl"
        // extra is sent then.
        if (AppUtils.isNotBlank(gifUrl)) {
            intent.putExtra("SplashUrl", gifUrl);
        } else if (AppUtils.isNotBlank(adUrl)) {
            intent.putExtra("SplashUrl", adUrl);
        }
        startActivity(intent);
        finish();
    }

    @BindView(R.id.sdv_AD_splashAcy)
    public SimpleDraweeView sdv_AD;

    @BindView(R.id.giv_splashGif_splashAcy)
    public GifImageView giv_splashGif;

    @BindView(R.id.fl_skip_splashAcy)
    public FrameLayout fl_skip;

    /**
     * A tap on the ad or on the GIF is always reported as "block_clicks" with that block's id. If
     * the block has no URL, the method returns early, the timers keep running and the splash stays
     * on screen.
     */
    @OnClick({R.id.sdv_AD_splashAcy, R.id.giv_splashGif_splashAcy, R.id.fl_skip_splashAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_AD_splashAcy:
                AppUtils.submitUnloginAction("block_clicks", adId);
                if (AppUtils.isNotBlank(adUrl)) cancelTimers();
                else return;
                break;
            case R.id.giv_splashGif_splashAcy:
                AppUtils.submitUnloginAction("block_clicks", gifId);
                if (AppUtils.isNotBlank(gifUrl)) cancelTimers();
                else return;
                break;
            case R.id.fl_skip_splashAcy:
                cancelTimers();
                adUrl = null;
                gifUrl = null;
                break;
            default:
                break;
        }
        // Stops the GIF so it does not keep animating while the activity finishes.
        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
        jumpToMain();
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is showing.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this, getWindow().getDecorView());
        DeepLinkUtils.setFullScreen(getWindow(), true);
        // Left early once a local GIF or ad has been shown.
        showSplash:
        if (getSharedPreferences("config", ZERO).getBoolean("isShowGuide", true)) {
            new Handler().postDelayed(new SplashGuideRunnable(this), 1000);
        } else {
            try {
                SplashBlock splashBlock = AppUtils.readObjectFromFile(this, "SplashGifBean.txt", SplashBlock.class);
                if (splashBlock != null) {
                    // Times are compared in whole seconds since the epoch, and both ends of the
                    // window are inclusive. A show_times of zero or less means no limit. For
                    // example, show_times 3 and seeCount 2 shows the block and stores seeCount 3,
                    // so the next launch skips it.
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (Long.valueOf(splashBlock.getBegin_time()) <= currentTime
                            && currentTime <= Long.valueOf(splashBlock.getEnd_time())
                            && (splashBlock.getShow_times() <= ZERO || splashBlock.getSeeCount() < splashBlock.getShow_times())) {
                        if (AppUtils.isExternalStorageReady()) {
                            // The file name is the block's image path with every "/" removed: an
                            // image path of "a/b.gif" is looked up as splashGif/ab.gif under the
                            // app's external Pictures directory.
                            String filePath = LannenixApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator +
                                    "splashGif" + File.separator +
                                    splashBlock.getImg().replaceAll("/", "");
                            File gif = new File(filePath);
                            // The block needs its download flag set and a non-empty regular file;
                            // a partly written or empty file is ignored.
                            if (splashBlock.isFinishDownLoad() && gif.exists() && gif.isFile() && gif.length() > ZERO) {
                                gifUrl = splashBlock.getUrl();
                                gifId = splashBlock.getId() + "";
                                gifDrawable = new GifDrawable(gif.getPath());
                                // The GIF is kept stopped and set to a single loop, so it plays
                                // once when startTimers calls start.
                                gifDrawable.stop();
                                gifDrawable.setLoopCount(1);
                                gifDuration = gifDrawable.getDuration();
                                if (gifDuration > ZERO) {
                                    // Adds 800 ms to the GIF duration: a 2500 ms GIF keeps the
                                    // splash up for 3300 ms.
                                    gifDuration += 800;
                                    delayMillis = gifDuration;
                                } else {
                                    delayMillis = 1000 * 60 * 60;
                                }
                                giv_splashGif.setVisibility(View.VISIBLE);
                                fl_skip.setVisibility(View.VISIBLE);
                                giv_splashGif.setImageDrawable(gifDrawable);
                                startTimers();
                                // The count is written back to the same file so the show_times
                                // limit holds across launches.
                                splashBlock.setSeeCount(splashBlock.getSeeCount() + 1);
                                AppUtils.writeObjectToFile(this, "SplashGifBean.txt", splashBlock);
                                // Leaving the labelled block skips both the ad search and the
                                // finish runnable; the FCM token upload below still runs.
                                break showSplash;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
                AppUtils.logJsonError("SplashAcy", "getLocalGifInfo", Log.getStackTraceString(e));
            }
            try {
                SplashADBean splashADBean = AppUtils.readObjectFromFile(this, "SplashADBean.txt", SplashADBean.class);
                if (splashADBean != null) {
                    List<SplashBlock> blocks = splashADBean.getBlocks();
                    // Blocks are checked in list order; the first one that passes every check is
                    // shown and the rest are ignored.
                    for (int i = ZERO; i < blocks.size(); i++) {
                        SplashBlock splashBlock = blocks.get(i);
                        long currentTime = System.currentTimeMillis() / 1000;
                        if (Long.valueOf(splashBlock.getBegin_time()) <= currentTime
                                && currentTime <= Long.valueOf(splashBlock.getEnd_time())
                                && (splashBlock.getShow_times() <= ZERO || splashBlock.getSeeCount() < splashBlock.getShow_times())) {
                            if (AppUtils.isExternalStorageReady()) {
                                String filePath = LannenixApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator +
                                        "splashAD" + File.separator +
                                        splashBlock.getImg().replaceAll("/", "");
                                File image = new File(filePath);
                                if (splashBlock.isFinishDownLoad() && image.exists() && image.isFile() && image.length() > ZERO) {
                                    sdv_AD.setVisibility(View.VISIBLE);
                                    fl_skip.setVisibility(View.VISIBLE);
                                    adUrl = splashBlock.getUrl();
                                    adId = splashBlock.getId();
                                    AppUtils.loadFrescoImage(sdv_AD, image.getAbsolutePath());
                                    startTimers();
                                    splashBlock.setSeeCount(splashBlock.getSeeCount() + 1);
                                    // The whole bean is rewritten because the changed block lives
                                    // inside its list.
                                    AppUtils.writeObjectToFile(this, "SplashADBean.txt", splashADBean);
                                    break showSplash;
                                }
                            }
                        }
                    }
                }
                // Reached when no ad file is cached or no block qualifies; the finish runnable
                // runs after one second.
                new Handler().postDelayed(new SplashFinishRunnable(this), 1000);
            } catch (Exception e) {
                Log.getStackTraceString(e);
                AppUtils.logJsonError("SplashAcy", "getLocalADInfo", Log.getStackTraceString(e));
                // Any exception in the ad search also ends in the finish runnable, so the splash
                // never hangs waiting for a timer.
                new Handler().postDelayed(new SplashFinishRunnable(this), 1000);
            }
        }
        // Runs on every path: the guide path, a shown splash and the finish fallback.
        AppUtils.uploadFcmToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Splash");
    }
}
