/*
 * Feeds data-only RemoteMessages straight into MyFirebaseMessagingService and inspects what
 * Robolectric's NotificationManager shadow recorded: the count, the titles, the channels and the
 * activity each content PendingIntent starts. Some tests then build that activity from the saved
 * intent to check what opening the notification does, such as clearing notifications or reporting
 * the click, read back through reported. The last test seeds Firebase's stored token and launches
 * the splash screen to check that the token is sent. Notifications posted earlier in a test stay
 * in the manager, so counts returned by push grow across calls.
 */
package com.lannenix.lannenix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.SplashActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pushes: the service builds the notification, opening it goes where its url says; the device's push token reaches the backend. */
public class MyFirebaseMessagingServiceTest extends BackendTest {
    /**
     * Returns true at the first recorded report whose path matches and whose params hold key with
     * exactly value; with no reports, or none matching, it returns false.
     */
    private static boolean reported(String path, String key, String value) {
        for (JsonObject report : backend.store.reports) {
            JsonObject params = report.getAsJsonObject("params");
            if (report.get("path").getAsString().equals(path) && params.has(key) && value.equals(params.get(key).getAsString())) return true;
        }
        return false;
    }

    /**
     * A new service instance is set up for each message, but the manager belongs to the
     * application, so the returned list holds every notification of the test so far, not just this
     * one.
     */
    private static List<Notification> push(String title, String body, String url, String sound) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        data.put("url", url);
        data.put("sound", sound);
        // "shop@fcm" is only the message's recipient; all four fields go in as data, with no
        // notification payload.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("shop@fcm").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static Notification shown(List<Notification> all, String title) {
        // String.valueOf turns a missing title into "null" instead of throwing; when nothing
        // matches, the AssertionError fails the test and names the title.
        for (Notification n : all) if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        throw new AssertionError("not shown: " + title);
    }

    private static String opens(Notification notification) {
        // The saved intent is the one the PendingIntent would start, so its component is the
        // screen a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushesWithoutTextOrRepeatingTheLastAreDropped() {
        // An empty body and an empty title each add nothing, so the count stays 0 after both.
        assertEquals(0, push("Flash sale", "", "", "").size());
        assertEquals(0, push("", "Up to 50% off", "", "").size());
        // The first complete push adds one notification; the identical repeat leaves the count at
        // 1, and a new body makes it 2.
        assertEquals(1, push("Flash sale", "Up to 50% off", "", "").size());
        assertEquals(1, push("Flash sale", "Up to 50% off", "", "").size());
        assertEquals(2, push("Flash sale", "Ends tonight", "", "").size());
    }

    @Test
    public void aPushTheRouterDoesNotKnowOpensItsPageOrHomeOnItsSoundsChannel() {
        // A url with no native screen opens CommonWebViewAcy, and the url is passed through
        // unchanged as "url".
        Notification page = shown(push("Shipping news", "Free shipping this week", "https://www.shop.example/article.php?p=shipping", ""), "Shipping news");
        assertEquals(CommonWebViewAcy.class.getName(), opens(page));
        assertEquals("https://www.shop.example/article.php?p=shipping", shadowOf(page.contentIntent).getSavedIntent().getStringExtra("url"));
        // With no url, the notification falls back to MainActivity; the "lannenix" sound puts it
        // on a channel whose sound is the app's raw resource.
        Notification home = shown(push("Hello", "Welcome back", "", "lannenix"), "Hello");
        assertEquals(MainActivity.class.getName(), opens(home));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's sound Uri ends in the resource's numeric id, so its last segment is parsed
        // and mapped back to a resource name to compare.
        int sound = Integer.parseInt(manager.getNotificationChannel(home.getChannelId()).getSound().getLastPathSegment());
        assertEquals("com.lannenix.lannenix:raw/lannenix", RuntimeEnvironment.getApplication().getResources().getResourceName(sound));
        Notification other = shown(push("Hi", "A default sound", "", "default"), "Hi");
        // The sounds "", "lannenix" and "default" give three distinct channel ids; if any two
        // shared a channel, the set would hold fewer than 3.
        assertEquals(3, new java.util.HashSet<>(Arrays.asList(page.getChannelId(), home.getChannelId(), other.getChannelId())).size());
    }

    @Test
    public void aPushShowsANotificationThatOpensItsUrl() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Back in stock");
        data.put("body", "Lumi Hydra Cream is here again");
        // team.php?id=3 is routed to ProductDetailAcy with 3 as its int "id". The separate "id" of
        // 77 below is the push's own id.
        data.put("url", "https://www.shop.example/team.php?id=3");
        data.put("id", "77");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("shop@fcm").setData(data).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Back in stock", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ProductDetailAcy.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("id", 0));

        ProductDetailAcy product = Robolectric.buildActivity(ProductDetailAcy.class, open).setup().get();
        settle(1);
        draw(product);
        // Opening the product page cancels the notification, so the manager holds 0 afterwards.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // The click is reported under the push id 77, not the product id 3.
        assertTrue(reported("ajax_unlogin.php#click_fcm_count", "id", "77"));
    }

    @Test
    public void aCouponPushOpensHomeWithTheCouponOffer() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "A coupon for you");
        data.put("body", "100 off from 500");
        data.put("type", "send_coupon");
        // "data" carries the coupon as a JSON string; with type "send_coupon" the notification
        // opens home rather than a url's screen.
        data.put("data", "{\"id\":\"1\",\"coupon_title\":\"100 off from 500\",\"money\":100}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("shop@fcm").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shown(shadowOf(manager).getAllNotifications(), "A coupon for you").contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        settle(1);
        draw(main);
        boolean offered = false;
        // |= keeps offered true once any fragment is the coupon dialog, whatever the fragment
        // order.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) offered |= f instanceof InviteRegisterDialog;
        assertTrue(offered);
    }

    @Test
    public void theLaunchSendsThePushTokenToTheBackend() throws Exception {
        // a new process: Firebase starts on this run's application, as LannenixApplication starts it
        Context app = RuntimeEnvironment.getApplication();
        // Clearing both singletons lets initializeApp run again on this run's application and
        // makes FirebaseInstanceId read its stored state afresh.
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        FirebaseInstanceId.getInstance();
        // the token Google Play services gave this device on an earlier run, where Firebase keeps it
        String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        // commit writes synchronously, so the entry is stored before the splash screen starts; the
        // key is built from the initialized app's sender id.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*", new JSONObject()
                        .put("token", "device-token-1").put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
                .commit();

        // Only SplashActivity is built, and settle(2) gives its launch work time to reach the
        // backend.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(2);
        assertTrue(reported("ajax_unlogin.php#save_fcm_token", "token", "device-token-1"));
    }
}
