package com.lannenix.lannenix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.ShopServer;
import okhttp3.Call;
import okhttp3.Dispatcher;

/** Base of the job tests: the app under Robolectric against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static ShopServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // the app reads shop.backend once per run (ApiConfig), so later test classes take the same port
        String earlier = System.getProperty("shop.backend");
        backend = ShopServer.start(earlier == null ? 0 : java.net.URI.create(earlier).getPort());
        System.setProperty("shop.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Each test is a fresh start of the app: no backend session is carried over from the test before. */
    @Before
    public void freshSession() {
        app.state.GlobalState.searchKeyword = "";
        // the app ignores a screen change within half a second of the last one, which may have been the test before's
        app.deeplink.DeepLinkUtils.lastClickTime = 0;
        // a surprise box left on screen by the test before went with its app
        com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment.instance = null;
        com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment.instance = null;
        // ButterKnife lets taps through again by a main-looper message, which a test's end drops
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for the given seconds of app time, letting the backend answer meanwhile. */
    public static void settle(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            pause();
        }
        // On a slow machine the backend may still be answering: wait for the app's calls (up to 10 s), then their callbacks.
        for (int i = 0; i < 500 && callsInFlight() > 0; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's HTTP calls queued or running, less an open live web socket, which runs until it is closed. */
    private static int callsInFlight() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int count = calls.queuedCallsCount();
        for (Call call : calls.runningCalls()) {
            if (call.request().header("Upgrade") == null) {
                count++;
            }
        }
        return count;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Signs in as a user does: the password tab of the login screen, account and password typed, "log in" tapped. */
    public static void signIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordLoginFragment.editAccount.setText(account);
        login.passwordLoginFragment.editPassword.setText(password);
        login.tvLogin.performClick();
        settle(1);
    }
}
