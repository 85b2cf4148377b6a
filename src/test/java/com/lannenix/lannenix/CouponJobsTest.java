/*
 * Drives the two coupon flows end to end against the backend that BackendTest serves. The first
 * test signs in and opens the third tab of MainActivity. It scrolls every visible list to its end,
 * taps the collect label, then checks the user's coupons, the toast and the label that replaces
 * it. The second test feeds a coupon push to the messaging service and opens MainActivity from the
 * notification's saved intent. It then checks the coupon dialog's text and where its OK button
 * leads. The store is shared across tests, so each sets up the user state it relies on before
 * acting.
 */
package com.lannenix.lannenix;

import com.lannenix.lannenix.activity.MainActivityJobsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog;
import com.lannenix.lannenix.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;

/** Coupons: one collected from a banner of the deals page, once; one sent by a push, shown in the coupon dialog. */
public class CouponJobsTest extends BackendTest {
    /** Scrolls each shown list under root to its last item, as a user scrolls down the page. */
    static void scrollToEnd(View root) {
        // Hidden lists and lists whose adapter is not set yet are skipped, so lists on other tabs
        // are left where they are.
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null) {
            ((RecyclerView) root).scrollToPosition(((RecyclerView) root).getAdapter().getItemCount() - 1);
        }
        // A RecyclerView is a ViewGroup too, so its laid-out children are searched as well, which
        // reaches lists nested inside a scrolling page.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollToEnd(((ViewGroup) root).getChildAt(i));
        }
    }

    @Test
    public void bannerCouponIsCollectedOnce() {
        Store.User demo = backend.store.userById(1);
        // Dropping coupon id 2 from the user first makes the banner offer collect again, whatever
        // an earlier test left in the shared store.
        demo.coupons.removeIf(c -> c.get("id").getAsString().equals("2"));
        signIn("demo", "demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up popup would otherwise cover the tab bar the next tap aims at.
        MainActivityJobsTest.closePopup(main);
        tap(main.findViewById(R.id.cl_tab3));
        settle(3);
        View root = main.getWindow().getDecorView();
        // The banner sits below the first screen, and a RecyclerView only creates views for
        // positions near what is shown, so text() could not find the label before this scroll.
        scrollToEnd(root);
        settle(0.5);
        tap(text(root, main.getString(R.string.collect)));
        settle(1);
        // Two is the coupon the user kept plus the one just collected.
        assertEquals(2, demo.coupons.size());
        assertEquals("Coupon collected", ShadowToast.getTextOfLatestToast());
        // Collect is gone and shop_now shows in its place, so the same coupon cannot be taken
        // twice.
        assertNull(text(root, main.getString(R.string.collect)));
        assertNotNull(text(root, main.getString(R.string.shop_now)));
    }

    @Test
    public void pushedCouponShowsInTheCouponDialog() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "A gift for you");
        data.put("body", "100 off your next order");
        data.put("type", "send_coupon");
        // The payload carries the store's first coupon as a JSON string under "data", and type
        // send_coupon routes it to the coupon handling.
        data.put("data", backend.store.data.getAsJsonArray("coupons").get(0).toString());
        // The service is created by Robolectric and handed the message directly, as the messaging
        // library would on delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("shop@fcm").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // The content intent's saved intent is what tapping the notification would start, so
        // MainActivity opens as it would from the tray.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        settle(1);
        InviteRegisterDialog dialog = (InviteRegisterDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InviteRegisterDialog).findFirst().get();
        // The amount and the minimum order are formatted by the dialog from the pushed coupon's
        // fields.
        assertEquals("฿100", dialog.tvTextMoney.getText().toString());
        assertEquals("Orders from 500", dialog.tvTextRemark.getText().toString());
        // Empties the queue of started activities so the next read below sees only what the OK
        // button opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened
        }
        tap(dialog.getDialog().findViewById(R.id.btn_coupon_ok));
        assertEquals(MyCouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
