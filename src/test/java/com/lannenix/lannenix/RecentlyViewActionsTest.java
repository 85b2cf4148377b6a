/*
 * Checks two actions on the recently viewed list. The viewed helper opens product pages in the
 * given order so each is recorded, then opens the list and lays it out for taps. One test adds the
 * top row to the cart. The other clears the list and checks that a freshly built list is empty
 * too.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.lannenix.lannenix.activity.ProductDetailAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed: adding a listed product to the cart, and clearing the list. */
public class RecentlyViewActionsTest extends BackendTest {
    static RecentlyViewActivity viewed(int... ids) {
        for (int id : ids) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
            Robolectric.buildActivity(ProductDetailAcy.class, intent).setup();
            settle(1);
        }
        RecentlyViewActivity recent = Robolectric.buildActivity(RecentlyViewActivity.class).setup().get();
        settle(1);
        draw(recent);
        return recent;
    }

    @Test
    public void signedInUserAddsAViewedProductToTheCart() {
        signIn("demo", "demo1234");
        // The product opened last comes first, so row 0 is product 3.
        RecentlyViewActivity recent = viewed(8, 3);
        tap(recent.rv, 0, R.id.iv_operate_list1Item);
        settle(2);
        assertEquals(3, backend.store.userById(1).cart.get(0).get("team_id").getAsInt());
        // The loading dialog must be hidden again once the add has finished.
        assertFalse(recent.loadingDialog.isShowing());
    }

    @Test
    public void clearingEmptiesTheList() {
        RecentlyViewActivity recent = viewed(8);
        tap(recent.findViewById(R.id.tvp_right_commonToolBar));
        settle(0.2);
        tap(recent.warningDialog.tv_ok);
        // The load status after clearing must match a fresh list built afterwards, so the clearing
        // is kept and not only shown.
        assertEquals(2, recent.lsv.getLoadStatus());
        assertFalse(recent.warningDialog.isShowing());
        assertEquals(2, Robolectric.buildActivity(RecentlyViewActivity.class).setup().get().lsv.getLoadStatus());
    }
}
