/*
 * Seeds one won lottery for user 1 in the backend store, signs in and opens MyLuckyDrawAcy on its
 * second tab, whose LuckyDrawFrag lists the won draw. One test drags that list down with synthetic
 * touch events to start a refresh. The other follows the row to the draw's page, and its status
 * button to AddressListActivity, then checks that picking an address writes it into the backend's
 * record. won runs before signIn and setup, so the entry exists before the list loads.
 */
package com.lannenix.lannenix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.fragment.luckDraw.LuckyDrawFrag;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Lucky draws: a won draw is listed under its state, and its prize address is chosen from the address list. */
public class MyLuckyDrawAcyTest extends BackendTest {
    /**
     * The returned object is the one added to the store, so a test can later read fields the
     * backend writes into it, such as the address.
     */
    private static JsonObject won() {
        JsonObject won = new JsonObject();
        won.addProperty("id", 777);
        won.addProperty("lottery_id", 1);
        won.addProperty("team_id", 1);
        won.addProperty("status", 2);
        won.addProperty("product", "Lumi Gentle Foam Cleanser 100ml");
        backend.store.userById(1).lotteries.add(won);
        return won;
    }

    @Test
    public void pullingTheListDownStartsItsRefresh() {
        won();
        signIn("demo", "demo1234");
        MyLuckyDrawAcy draws = Robolectric.buildActivity(MyLuckyDrawAcy.class).setup().get();
        // stl_title's first child holds the tab views, and child 1 is the second tab.
        tap(((android.view.ViewGroup) draws.stl_title.getChildAt(0)).getChildAt(1));
        settle(1.5);
        LuckyDrawFrag wonTab = (LuckyDrawFrag) draws.fragments.get(1);
        draw(draws);
        View window = draws.getWindow().getDecorView();
        int[] at = new int[2];
        wonTab.rv.getLocationInWindow(at);
        // The touch starts horizontally centred and 20 px below the list's top, in window
        // coordinates from getLocationInWindow.
        float x = at[0] + wonTab.rv.getWidth() / 2f, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px, 10 ms apart, drag 600 px down in total; the up event at t + 110 ends
        // at y + 600.
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 60 * i, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 600, 0));
        // the spinner shows; the request follows when its animation ends, which Robolectric doesn't report to the view
        assertTrue(wonTab.rvSrLm.isRefreshing());
    }

    @Test
    public void wonDrawGetsThePrizeAddress() {
        JsonObject won = won();
        signIn("demo", "demo1234");
        MyLuckyDrawAcy draws = Robolectric.buildActivity(MyLuckyDrawAcy.class).setup().get();
        tap(((android.view.ViewGroup) draws.stl_title.getChildAt(0)).getChildAt(1));
        settle(1.5);
        LuckyDrawFrag wonTab = (LuckyDrawFrag) draws.fragments.get(1);
        assertEquals(1, wonTab.lotterys.size());
        // lotterys may be null if the first tab never loaded, so null counts as 0.
        assertEquals(0, ((LuckyDrawFrag) draws.fragments.get(0)).lotterys == null ? 0 : ((LuckyDrawFrag) draws.fragments.get(0)).lotterys.size());

        // Each call removes one started intent; draining them leaves the queue empty, so the next
        // read is the one the row tap starts.
        while (shadowOf(draws).getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        // the row opens the draw's page; its status button asks where the prize goes
        tap(wonTab.rv, 0, 0);
        // The page url ends with the lottery_id 1, not the entry's id 777.
        assertTrue(shadowOf(draws).getNextStartedActivity().getStringExtra("url").endsWith("/m/product_lottery.php?id=1"));
        tap(wonTab.rv, 0, R.id.iv_lotteryStatus_myLuckyDrawFragRvItem);
        Intent pick = shadowOf(draws).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        settle(1);
        ViewGroup rows = addresses.findViewById(R.id.id_content_layout);
        // The first row of id_content_layout is the first saved address, and tapping its root
        // layout selects it for the prize.
        tap(rows.getChildAt(0).findViewById(R.id.id_address_root_layout));
        settle(1);
        // The backend has stored the chosen address on the very won object, under "address".
        assertEquals("99 Sukhumvit Road", won.getAsJsonObject("address").get("address").getAsString());
    }
}
