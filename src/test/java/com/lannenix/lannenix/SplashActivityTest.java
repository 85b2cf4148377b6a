package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.home.listener.SplashAdTask;

import com.lannenix.lannenix.activity.GuideActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.fragment.CartFragTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.TimeUnit;

/** Launch: the splash opens the first-run guide; its last page opens MainActivity and the guide is not shown again; later launches show the served ad, which a tap on skip passes by. */
public class SplashActivityTest extends BackendTest {
    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.id_guide_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View lastPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                lastPage = pager.getChildAt(i);
            }
        }
        assertNotNull(lastPage);
        tap(lastPage);

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("isShowGuide", true));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(1);
        draw(home);
        assertNotNull(home.findViewById(R.id.dl));
    }

    @Test
    public void theServedAdShowsOnTheNextLaunchAndSkipGoesStraightToMain() {
        // a phone's own storage, where the home feed keeps the served ad's picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CartFragTest.openMain();
        // the home feed stores the ad on threads of its own, and loads twice when the bottom bar's reply rebuilds it;
        // a later launch finds that work done (up to 10 s)
        for (int i = 0, idle = 0; i < 400 && idle < 2; i++) {
            settle(0.1);
            idle = storingTheAd() ? 0 : idle + 1;
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("https://www.shop.example/promo?sign=deals", splash.adUrl);
        tap(splash.fl_skip);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra("SplashUrl"));
        assertTrue(splash.isFinishing());
    }

    private static boolean storingTheAd() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(SplashAdTask.class.getName())) {
                    return true;
                }
            }
        }
        return callsInFlight() > 0;
    }
}
