package com.lannenix.lannenix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.fragment.CartFragTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Checkout from the cart tab: the three pages, then the order placed with cash on delivery. */
public class OrderConfirmAcyTest extends BackendTest {
    @Test
    public void checkoutPlacesTheOrder() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        backend.store.cartAdd(demo, 3, 2);
        MainActivity main = CartFragTest.openMain();
        CartFrag cart = CartFragTest.openCartTab(main);
        cart.tv_confirm.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmAcy.class.getName(), next.getComponent().getClassName());

        OrderConfirmAcy confirm = Robolectric.buildActivity(OrderConfirmAcy.class, next).setup().get();
        settle(2);
        assertEquals(890 * 2, confirm.orderConfirm.getData().getPaymoney(), 0.01);
        confirm.tv_operate.performClick();
        settle(1);
        confirm.tv_operate.performClick();
        settle(1);
        confirm.tv_operate.performClick();
        settle(2);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals("com.lannenix.lannenix.activity.pay.PayResultAcy", result.getComponent().getClassName());
        assertEquals(1, demo.orders.size());
        assertEquals("paid", demo.orders.get(0).get("status").getAsString());
        assertEquals(0, demo.cart.size());
    }
}
