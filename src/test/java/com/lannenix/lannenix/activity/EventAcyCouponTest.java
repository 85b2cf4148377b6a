/*
 * Opens EventAcy with the sign "deals", finds its EventFrag among the activity's fragments, and
 * works on the module list that fragment loaded. The first test takes the first type-25 module's
 * first entry, calls collectCoupon on it directly, and expects a refusal toast while demo still
 * has two coupons in the store. The second test runs the shared picture filter check from
 * MainActivityJobsTest on this page.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.fragment.EventFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A deals page: a coupon the user already has is refused (collecting one: CouponJobsTest); its picture filters. */
public class EventAcyCouponTest extends BackendTest {
    @Test
    public void aCouponTheUserHasIsNotCollectedAgain() {
        signIn("demo", "demo1234");
        EventAcy event = Robolectric.buildActivity(EventAcy.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), EventAcy.class).putExtra("sign", "deals")).setup().get();
        settle(2);
        draw(event);
        EventFrag deals = (EventFrag) event.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventFrag).findFirst().get();
        HomeModuleData.DataBean banner = null;
        for (HomeModuleItem item : deals.moduleAdapter.items) {
            // The banner == null check keeps the first type-25 module found, even if more follow.
            if (item.getHomeModuleData() != null && item.getHomeModuleData().getType() == 25 && banner == null) {
                banner = item.getHomeModuleData().getData().get(0);
            }
        }
        // The coupon is served with now status 1 before collectCoupon is called directly instead
        // of through a tap.
        assertEquals(1, banner.getCouponDetail().getNowStatus());
        deals.collectCoupon(banner);
        settle(1);
        assertEquals("You already have this coupon", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.store.userById(1).coupons.size());
    }

    @Test
    public void thePicturesComeBackAfterAFilterThatMatchesNone() {
        EventAcy event = Robolectric.buildActivity(EventAcy.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), EventAcy.class).putExtra("sign", "deals")).setup().get();
        settle(2);
        EventFrag deals = (EventFrag) event.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventFrag).findFirst().get();
        // No sign-in is needed here; the same check as the deals tab runs on this page's list and
        // items.
        MainActivityJobsTest.filterPictures(event, deals.recyclerView, deals.moduleItems);
    }
}
