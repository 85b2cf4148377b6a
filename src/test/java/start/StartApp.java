/*
 * Runs the app the way a device launch would, then walks forward through the screens it opens and
 * dumps each one. start resolves the manifest's launcher activity, builds it and lets it settle,
 * prints its view tree and saves a PNG. It then follows the next activity that screen started, and
 * if none was started it tries pageToEndAndTap once. The loop ends after MAX_SCREENS screens, when
 * no activity follows, or when the next class is not on the classpath. The backend starts before
 * the class runs and stops after it, and its port reaches the app through a system property.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: `mvn -q test -Dtest=StartApp`). Starts the app as Android does, the Application
 * and then the manifest's launcher activity, against the backend stand-in on this machine; follows the activities
 * that each screen starts, prints each screen's view tree and writes its screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    /**
     * Caps the walk, so a chain of screens that each start another stops after the fourth.
     */
    private static final int MAX_SCREENS = 4;
    private static ShopServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The port is read back from port() rather than fixed, and the app is pointed at it
        // through the shop.backend property.
        backend = ShopServer.start(0);
        System.setProperty("shop.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        // setPackage limits the launcher lookup to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        // setClassName turns the launch intent into an explicit one for the resolved activity,
        // keeping its MAIN action and LAUNCHER category.
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        File out = new File("target/start");
        out.mkdirs();
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            // activityClass gives null when the class cannot be loaded, which ends the walk with a
            // message instead of an exception.
            Class<? extends Activity> type = activityClass(next.getComponent().getClassName());
            if (type == null) {
                System.out.println(next.getComponent().getClassName()
                        + " is not in the build yet (excluded-sources.txt); the start stops here.");
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            // settle(3) is 30 steps of 100 ms, or 3 s of looper time, before the screen is dumped.
            settle(3);
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + screen + ": " + type.getName());
            print(root, "  ");
            File png = new File(out, screen + "-" + type.getSimpleName() + ".png");
            screenshot(root, png);
            System.out.println("   screenshot: " + png.getPath());
            // getNextStartedActivity consumes the first intent this screen started, or gives null
            // when it started none.
            next = shadowOf(activity).getNextStartedActivity();
            // The page-and-tap fallback runs only when the screen started nothing on its own.
            if (next == null && pageToEndAndTap(root)) {
                settle(1);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** A screen that waits for its user, such as the first-run guide: pages to its end and taps there. */
    private static boolean pageToEndAndTap(View root) {
        ViewPager pager = find(root, ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            return false;
        }
        // Passing false jumps to the last page without a smooth scroll, and idling the looper lets
        // the pager lay that page out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // All of the pager's children are checked, including pages kept off screen, and the first
        // one with a click listener is clicked; performClick's result is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                return page.performClick();
            }
        }
        return false;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that checks the root itself first and returns the first match, or
        // null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Runs the main looper for the given seconds of app time, letting the network answer meanwhile. */
    private static void settle(int seconds) throws InterruptedException {
        // Each step advances 100 ms of looper time and sleeps 20 ms of real time so background
        // network threads can post replies; settle(3) is 30 steps, about 0.6 s of wall time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that are not in the app's resources, such as
                // generated ones, so the numeric id is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(View root, File png) throws Exception {
        // Math.max(1, …) keeps the size nonzero, since createBitmap rejects a 0 width or height,
        // for example when the root was never laid out; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
