/*
 * Follows an order placed with line and left unpaid. Backing out of the line page leads to a pay
 * result with state 3, whose left button opens the pay-later screen. There cash on delivery is
 * picked from the pay types, and paying turns the stored order's status to paid.
 */
package com.lannenix.lannenix.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.Store;

/** The pay result of an unpaid order, and paying that order later from it. */
public class PayResultAcyTest extends BackendTest {
    @Test
    public void unpaidResultLeadsToPayingTheOrderLater() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        LinePayAcy line = Robolectric.buildActivity(LinePayAcy.class, PayRoutesTest.checkoutWith(demo, "line")).setup().get();
        // Leaving the line page without paying is what starts the result screen.
        line.onBackPressed();
        settle(0.5);
        PayResultAcy result = Robolectric.buildActivity(PayResultAcy.class, shadowOf(line).getNextStartedActivity()).setup().get();
        settle(1);
        // State 3 is the same one the line route's unpaid result carries in PayRoutesTest.
        assertEquals(3, result.orderPayState);
        draw(result);
        tap(result.rv, 0, R.id.tv_left_orderPostResultItem);
        Intent later = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderPayAfterAcy.class.getName(), later.getComponent().getClassName());

        OrderPayAfterAcy payAfter = Robolectric.buildActivity(OrderPayAfterAcy.class, later).setup().get();
        settle(1);
        List<OrderPayAfterItem> items = payAfter.items;
        // The pay-later items mix pay-type rows with rows that have none, so the COD row is found
        // by scanning rather than by position, and each matching row is tapped.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPayTypeItem() != null && "COD".equals(items.get(i).getPayTypeItem().getPaytype())) {
                tap(payAfter.rv, i, R.id.ll_root_payTypeItemRv);
            }
        }
        settle(1);
        draw(payAfter);
        tap(payAfter.tv_pay);
        settle(1);
        Intent done = shadowOf(payAfter).getNextStartedActivity();
        assertEquals(PayResultAcy.class.getName(), done.getComponent().getClassName());
        // The last stored order is the one placed through line, now paid.
        assertEquals("paid", PayRoutesTest.last(demo.orders).get("status").getAsString());
    }
}
