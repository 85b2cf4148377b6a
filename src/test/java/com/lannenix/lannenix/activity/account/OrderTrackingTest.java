/*
 * Checks that a paid order carrying an express number opens the same tracking page from two
 * places: the track button on its row in the paid tab of my orders, and the delivery row of the
 * order's detail screen. The order is placed through the cash-on-delivery checkout helper. It is
 * then given its express number directly on the store's order object, so both screens can only
 * show the number by reading it back from the backend.
 */
package com.lannenix.lannenix.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.activity.order.OrderConfirmAcyTest;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.PayRoutesTest;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** A paid order that the shop has shipped offers its courier's tracking page in my orders and in its detail. */
public class OrderTrackingTest extends BackendTest {
    @Test
    public void shippedOrderOpensItsTrackingPage() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        PayRoutesTest.checkoutWith(demo, "COD");
        JsonObject placed = PayRoutesTest.last(demo.orders);
        // The number is set on the stored order after checkout and before any order screen loads,
        // so the lists fetched afterwards include it.
        placed.addProperty("express_no", "TH0042");
        String tracking = "/m/order/tracking.php?express_no=TH0042";

        // The track button of the first row in tab 2 must start the web view with a url that ends
        // in the tracking path for TH0042.
        MyOrderFrag paid = MyOrderActivityTest.openTab(2);
        tap(paid.rv, 0, R.id.tv_track_myOrderItem);
        Intent page = shadowOf(paid.getActivity()).getNextStartedActivity();
        assertEquals(CommonWebViewAcy.class.getName(), page.getComponent().getClassName());
        assertEquals(true, page.getStringExtra("url").endsWith(tracking));

        // Tapping the first row starts the detail screen, and its intent is used to build the
        // detail activity here.
        tap(paid.rv, 0, 0);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(paid.getActivity()).getNextStartedActivity()).setup().get();
        settle(1);
        // The first delivery row of the detail list leads to the same tracking url as the list's
        // button.
        OrderConfirmAcyTest.clickNth(detail.rv, R.id.rl_delivery_myOrderDetailInfoItem, 0);
        Intent fromDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewAcy.class.getName(), fromDetail.getComponent().getClassName());
        assertEquals(true, fromDetail.getStringExtra("url").endsWith(tracking));
    }
}
