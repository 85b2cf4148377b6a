package com.lannenix.lannenix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import backend.ShopServer;
import okhttp3.Call;
import okhttp3.Dispatcher;

/** Base of the job tests: the app under Robolectric against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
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
        app.state.GlobalState.sessionId = "";
        // the app ignores a screen change within half a second of the last one, which may have been the test before's
        app.deeplink.DeepLinkUtils.lastClickTime = 0;
        // a surprise box left on screen by the test before went with its app
        com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment.instance = null;
        com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment.instance = null;
        try {
            // ButterKnife lets taps through again by a main-looper message, which a test's end drops
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // a splash picture that the test before was downloading went with its app
            com.lannenix.lannenix.rebuild.LannenixApplication.splashAdTasks = null;
            com.lannenix.lannenix.rebuild.LannenixApplication.downloading = false;
            java.lang.reflect.Field splashDownloading = com.lannenix.lannenix.rebuild.LannenixApplication.class.getDeclaredField("splashDownloading");
            splashDownloading.setAccessible(true);
            ((android.util.SparseBooleanArray) splashDownloading.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The test's screens are never stopped, so what they hold ends with their app: the next app starts on a new event bus,
     * and their live sockets close (an open socket holds one of the HTTP client's five places per host).
     */
    @After
    public void endApp() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Call call : OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
            if (call.request().header("Upgrade") != null) call.cancel();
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
    static int callsInFlight() {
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
        tap(login.tvLogin);
        settle(1);
    }

    /** Draws the activity's screen as the phone would: a crash while laying out or drawing fails the test. */
    public static void draw(Activity activity) {
        draw(activity.getWindow().getDecorView());
    }

    private static void draw(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1440;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        root.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    /** Taps as a user does: draws the view's screen, and fails unless the view is shown, has a size, shows a word or a picture and is what a finger at its centre touches. */
    public static void tap(View view) {
        draw(view.getRootView());
        String name = describe(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is drawn " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() == 0 && view.getBackground() == null) {
            boolean picture = false;
            for (android.graphics.drawable.Drawable d : ((TextView) view).getCompoundDrawables()) picture |= d != null;
            if (!picture) {
                throw new AssertionError(name + " shows no word");
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() == null && view.getBackground() == null) {
            throw new AssertionError(name + " shows no picture");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View onTop = touched(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        if (onTop != view && !isInside(onTop, view)) {
            throw new AssertionError(name + " is under " + (onTop == null ? "nothing that takes a touch" : describe(onTop)));
        }
        if (!view.performClick()) {
            throw new AssertionError(name + " takes no tap");
        }
    }

    /** The deepest shown view at the window's point that takes a touch, found as the window dispatches it: topmost child first. */
    private static View touched(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = group.getChildCount() - 1; i >= 0; i--) children.add(group.getChildAt(i));
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View hit = touched(child, x, y);
                if (hit != null) return hit;
            }
        }
        boolean scrolls = view instanceof RecyclerView || view instanceof android.widget.AbsListView || view instanceof android.widget.ScrollView
                || view instanceof android.widget.HorizontalScrollView || view instanceof androidx.core.widget.NestedScrollView || view instanceof androidx.viewpager.widget.ViewPager;
        return scrolls || view.isClickable() || view.isLongClickable() || view.isContextClickable() ? view : null;
    }

    private static boolean isInside(View view, View ancestor) {
        for (android.view.ViewParent p = view == null ? null : view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    private static String describe(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the view with the id in the row at the position, or the row itself. */
    public static void tap(RecyclerView rv, int position, int id) {
        rv.scrollToPosition(position);
        settle(0.2);
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == position) row = rv.getChildAt(i);
        }
        assertNotNull("row " + position + " is shown", row);
        View target = id == 0 ? row : row.findViewById(id);
        assertNotNull("row " + position + " has the view", target);
        tap(target);
        settle(0.2);
    }

}
