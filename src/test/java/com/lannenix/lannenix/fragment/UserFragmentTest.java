/*
 * Checks the me tab of MainActivity for a signed-in user, a user with purchases but no posts, and
 * a guest. openMeTab stores the activity controller in the static field main. This lets a test
 * pause and resume the same activity, and lets next() read the activities it started. next() takes
 * one started intent per call and gives its class name, or null once none are left, so each
 * assertion reads the screen opened by the tap just before it.
 */
package com.lannenix.lannenix.fragment;

import com.lannenix.lannenix.activity.MainActivityJobsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.QRCodeScanActivity;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

/** The "me" tab: the signed-in header and menus, my articles, the guest's way to sign in, and the tab after sign-out. */
public class UserFragmentTest extends BackendTest {
    /**
     * Replaced by each openMeTab call, and read by next().
     */
    static ActivityController<MainActivity> main;

    static UserFragment openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityJobsTest.closePopup(main.get());
        // userTabIndex picks the me tab among cl_tab; settling and drawing let its data load and
        // its list lay out.
        tap(main.get().cl_tab[main.get().userTabIndex]);
        settle(1.5);
        draw(main.get());
        return main.get().userFragment;
    }

    static String next() {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signedInUserSeesHeaderAndMenusUntilSignOut() {
        signIn("demo", "demo1234");
        UserFragment me = openMeTab();
        assertEquals("demo", me.tvMeTopName.getText().toString());
        // 120 is demo's point total in the test data.
        assertEquals("120", me.tvPointCount.getText().toString());
        assertFalse(me.tvLoginTop.isShown());
        while (next() != null) {
            // the screens that the sign-in opened
        }
        // Row 2 of the menu opens the profile screen.
        tap(me.rvUserFragment, 2, 0);
        assertEquals(MyProfileAcy.class.getName(), next());
        tap(me.llCreditCount);
        assertEquals(com.lannenix.lannenix.newworld.activity.CreditDetailsActivity.class.getName(), next());
        // Camera permission is granted first, so the scan icon goes straight to
        // QRCodeScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(me.getView().findViewById(R.id.iv_scan));
        assertEquals(QRCodeScanActivity.class.getName(), next());
        tap(me.getView().findViewById(R.id.fl_chat));
        settle(0.5);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.id_signup_tv));
        settle(0.5);
        // Sign-out happens in a separate SettingActivity; its confirm dialog is that screen's
        // first fragment, and tv_neutral confirms.
        tap(((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.tv_neutral));
        settle(1);
        // Pausing and resuming the same activity makes the me tab show the guest header without
        // rebuilding it.
        main.pause().resume();
        settle(1);
        draw(main.get());
        assertFalse(me.tvMeTopName.isShown());
        assertFalse(me.tvPointCount.isShown());
        assertTrue(me.tvLoginTop.isShown());
    }

    @Test
    public void myArticlesTab() {
        signIn("mali", "mali1234");
        UserFragment me = openMeTab();
        tap(me.tvReview);
        settle(1);
        // mali has two articles; the review tab swaps the list to articleAdapter, and the buy tab
        // swaps it back to the menu adapter.
        assertEquals(2, me.articleList.size());
        assertEquals(me.articleAdapter, me.rvUserFragment.getAdapter());
        tap(me.tvBuy);
        settle(0.5);
        assertEquals(me.userMenuAdapter, me.rvUserFragment.getAdapter());
    }

    @Test
    public void reviewsTabOffersTheBoughtProductsToAUserWithNoPosts() {
        // A new user with one paid order of products 1 and 3 and no posts, so the review tab
        // offers those two products to write about.
        Store.User user = backend.store.newUser("nina", "", "nina@shop.example", "nina1234");
        JsonArray lines = new JsonArray();
        for (int team : new int[]{1, 3}) {
            JsonObject line = new JsonObject();
            line.addProperty("team_id", team);
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", 4321);
        order.addProperty("status", "paid");
        order.add("lines", lines);
        user.orders.add(order);
        signIn("nina", "nina1234");
        UserFragment me = openMeTab();
        tap(me.tvReview);
        settle(1);
        assertEquals(me.writeArticleAdapter, me.rvUserFragment.getAdapter());
        assertEquals(2, me.productList.size());
        while (next() != null) {
            // the screens that the sign-in opened
        }
        // the user picks the second product's tile, then writes about it
        tap(me.rvUserFragment, 2, 0);
        assertEquals(3, me.selectedTeams.get(0).getId());
        tap(me.publishLayout);
        Intent release = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), release.getComponent().getClassName());
        // The publish screen gets the order id as the string "4321".
        assertEquals("4321", release.getStringExtra("orderId"));
    }

    @Test
    public void guestIsSentToSignInOrSignUp() {
        UserFragment me = openMeTab();
        assertFalse(me.tvMeTopName.isShown());
        tap(me.tvLoginTop);
        assertEquals(LoginActivity.class.getName(), next());
        // a user is slower than the app's half second between screen changes
        app.deeplink.DeepLinkUtils.lastClickTime = 0;
        tap(me.tvRegisterTop);
        assertEquals(RegisterActivity.class.getName(), next());
        tap(me.rvUserFragment, 2, 0);
        // For a guest, the menu row also leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next());
    }
}
