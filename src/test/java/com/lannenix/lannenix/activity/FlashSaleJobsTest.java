/*
 * Signs in as demo, opens the shell, closes the popup ad and walks the feed of the first home tab.
 * show scrolls the feed to the first item of a module type and returns that item's view, so later
 * lookups find bound views; first finds the item and fails the test when the feed has no item of
 * that type. The test checks the flash sale's session titles, that the count-down's seconds change
 * after time passes, that the session's product goes into the cart and opens its page, that the
 * session's tiles open a product or the deals page, and that choosing the second session switches
 * the label to "Starts in" and changes its first product.
 */
package com.lannenix.lannenix.activity;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;
import com.lannenix.lannenix.view.CountDownTextViewPlus;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home feed's flash sale: its sessions as tabs, the count-down ticking, the session's products, a product's page and adding one to the cart, and the session's tiles. */
public class FlashSaleJobsTest extends BackendTest {

    @Test
    public void theFlashSaleShowsItsSessionsAndItsProductsGoToTheCart() {
        signIn("demo", "demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        // The popup has to be on screen before its close button can take the tap.
        MainActivityJobsTest.awaitPopup(main);
        tap(main.findViewById(R.id.iv_closePopupAd_mainAcy));
        HomeInternalFrag feed = feed(main);
        View root = feed.getView();
        assertEquals(View.VISIBLE, feed.rv_flashSaleListTitle.getVisibility());
        assertNotNull(text(root, "Today 10:00"));
        assertNotNull(text(root, "On sale"));
        // The type-105 item is the one holding the count-down view.
        assertNotNull(text(show(feed, 105), "Ends in"));
        CountDownTextViewPlus countDown = show(feed, 105).findViewById(R.id.cdtvp_cronTime_flashSaleCountDownItem);
        String second = countDown.secondText;
        try {
            // Both real time and the looper's clock move on by just over a second, so the seconds
            // text changes whichever clock the count-down reads.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle(1.1);
        assertNotEquals("the count-down ticks", second, countDown.secondText);
        assertEquals(2, first(feed, 15).getSingleTeamData().getId());

        View card = show(feed, 15);
        tap(card.findViewById(R.id.iv_operate_flashSaleListItem));
        settle(2);
        // The newest cart entry is the one the tap just added; its team_id matches product 2, the
        // session's first product.
        JsonObject added = backend.store.userById(1).cart.get(backend.store.userById(1).cart.size() - 1);
        assertEquals(2, added.get("team_id").getAsInt());
        tap(card);
        assertEquals(ProductDetailAcy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the session's tiles: a product's tile opens it, the last tile the deals page
        RecyclerView tiles = show(feed, 30).findViewById(R.id.rv);
        // Tile 1 is a product tile (root cl_root) and opens product 3; tile 2 has root ll_root and
        // switches the current tab to the deals page.
        tap(tiles, 1, R.id.cl_root);
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
        tap(tiles, 2, R.id.ll_root);
        assertEquals("deals", main.eventFragments.get(main.currentTab).get(0).sign);
        // Back leaves the deals page, so the feed's session tabs can be tapped again.
        main.onBackPressed();

        // Position 1 of the title list is the second session.
        tap(feed.rv_flashSaleListTitle.getLayoutManager().findViewByPosition(1));
        settle(2);
        assertNotNull(text(show(feed, 105), "Starts in"));
        assertEquals(4, first(feed, 15).getSingleTeamData().getId());
    }

    /** The home feed's first tab. */
    static HomeInternalFrag feed(MainActivity main) {
        // The home fragment's first child fragment is the HomeFrag, and that fragment's first page
        // is the feed of the first tab.
        return (HomeInternalFrag) ((HomeFrag) main.homeFragment.getChildFragmentManager().getFragments().get(0)).fragments.get(0);
    }

    /** Scrolls the feed to its first item of the given type, as the user does, and gives its view. */
    static View show(HomeInternalFrag feed, int type) {
        // indexOf finds the position because first returns the very item held in moduleItems.
        int position = feed.moduleItems.indexOf(first(feed, type));
        feed.recyclerView.scrollToPosition(position);
        settle(0.5);
        // The settle after scrolling gives the list time to lay the item out; without it
        // findViewByPosition can return null.
        return feed.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static HomeModuleItem first(HomeInternalFrag feed, int type) {
        for (HomeModuleItem item : feed.moduleItems) if (item.getType() == type) return item;
        // Throws instead of returning null, so a module missing from the served feed fails with
        // its type in the message.
        throw new AssertionError("no item of type " + type + " in the feed");
    }
}
