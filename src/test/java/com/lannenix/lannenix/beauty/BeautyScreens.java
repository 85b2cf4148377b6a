/*
 * Static helpers for the beauty-deal tests that extend this base. Screens are driven as a user
 * drives them: views are found by id or by their shown text by walking the whole view tree, taps
 * go to the view found, and open builds the next started intent that names a screen into a full
 * activity. beautyTab reaches the home's second tab with location refused, and placedOrder writes
 * an order straight into the backend store for tests that skip the checkout.
 */
package com.lannenix.lannenix.beauty;

import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.MainActivityJobsTest;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.DeepLinkAcy;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** What the beauty-deal tests do on screens as a user does: find a view, tap it, open the screen it started. */
public abstract class BeautyScreens extends BackendTest {

    /** Home's "beauty deals" tab with the location refused, as a user without location opens it. */
    static NorbeZoHomeFragment beautyTab(FragmentActivity main) {
        // MainActivity's popup is closed first, through MainActivityJobsTest's helper.
        MainActivityJobsTest.closePopup((MainActivity) main);
        HomeFragment home = (HomeFragment) fragment(main, HomeFragment.class);
        // Page 1 of the home's ViewPager is the beauty tab; false switches pages without a scroll
        // animation.
        home.vp.setCurrentItem(1, false);
        settle(1);
        // Opening the tab raises a location request, and both requested permissions are answered
        // as denied.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle(2);
        // The beauty fragment is a child of HomeFragment, so it is looked up in HomeFragment's
        // child manager; get() throws if it is not there yet.
        return (NorbeZoHomeFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NorbeZoHomeFragment).findFirst().get();
    }

    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        // Searches only the activity's own fragments and returns the first one of the type; child
        // fragments need their parent fragment's manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next screen the activity started (permission requests aside). */
    static Intent next(Activity activity) {
        Intent intent;
        // Skips started intents that name no screen, such as permission requests, and stops at
        // null when none is left; each call uses up the intents it reads.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The screen a link from outside (xshop://...) opens, through DeepLinkAcy. */
    static Intent link(String uri) {
        // DeepLinkAcy reads the ACTION_VIEW uri and starts the target screen, whose intent next
        // returns for open.
        DeepLinkAcy acy = Robolectric.buildActivity(DeepLinkAcy.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        settle(0.5);
        return next(acy);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class is looked up by the component's name and taken through setup, so it is
            // created, started and resumed.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View up(View view, int id) {
        while (view != null && view.getId() != id) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull(view);
        return view;
    }

    static View text(View root, String text) {
        // Returns the first TextView, depth first, whose whole text equals the string, or null so
        // that tests can assert a text is absent.
        for (View v : all(root, 0)) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        View view = text(root, text);
        assertNotNull("no " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View find(View root, int id) {
        List<View> found = all(root, id);
        // The failure message names the id's resource entry, so the missing view is identified.
        assertTrue("no view " + root.getResources().getResourceEntryName(id), found.size() > 0);
        return found.get(0);
    }

    /** The views under root with the given id (0: all of them). */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // An id of 0 collects every view; the root comes first, then each child's subtree in child
        // order.
        if (id == 0 || root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The row of the order list that shows the order's number. */
    static View orderRow(View list, JsonObject order) {
        for (View v : all(list, R.id.tv_order_no)) {
            // Matching the dot together with the id keeps one id from matching inside a longer
            // one; for example, id 7 gives ".7", which "NZ.17" does not end with.
            if (((TextView) v).getText().toString().endsWith("." + order.get("id").getAsString())) return up(v, R.id.cl_root);
        }
        throw new AssertionError("order " + order.get("id") + " is not listed");
    }

    /** A deal order of demo's at Glow Spa Asok, as the stand-in keeps one. */
    static JsonObject placedOrder(String status) {
        JsonObject order = new JsonObject();
        // Each order takes a fresh id from the store and belongs to the demo user, so it appears
        // in demo's lists once demo is signed in.
        order.addProperty("id", backend.store.nextId());
        order.addProperty("user_id", backend.store.findUser("demo").id);
        order.addProperty("deal_id", "901");
        order.addProperty("shop_id", "951");
        order.addProperty("quantity", 1);
        order.addProperty("price", 990f);
        order.addProperty("status", status);
        // A paid order gets the line pay type and a code of NZ plus its id; an unpaid one gets an
        // empty paytype and no code.
        order.addProperty("paytype", status.equals("paid") ? "line" : "");
        order.addProperty("create_time", "2026-12-01 10:00:00");
        if (status.equals("paid")) order.addProperty("code", "NZ" + order.get("id").getAsString());
        backend.store.beautyOrders.add(order);
        return order;
    }
}
