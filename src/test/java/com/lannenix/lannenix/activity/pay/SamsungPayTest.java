/*
 * Places a 2c2p card order and lets its pay screen start the SDK's 3DS page, with the Samsung Pay
 * channel added to that page's intent. Here the page toasts that the device is unsupported and
 * finishes cancelled. That cancelled result, handed back, opens the pay screen's dialog, and the
 * order stays unpaid.
 */
package com.lannenix.lannenix.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Samsung Pay chosen on the 2c2p SDK's page of a card order: the wallet answers, and the order stays unpaid. */
public class SamsungPayTest extends BackendTest {
    @Test
    public void samsungPayOnTheTwoCTwoPPageEndsUnpaid() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        TwoCTwoPPayAcy acy = Robolectric.buildActivity(TwoCTwoPPayAcy.class, PayRoutesTest.checkoutWith(demo, "2c2p")).setup().get();
        draw(acy);
        Intent sdkPage = shadowOf(acy).getNextStartedActivityForResult().intent;
        // The channel extra is added before the page is built, so the page starts on Samsung Pay.
        sdkPage.putExtra("PaymentChannel", My2c2pSDK.PaymentChannel.SAMSUNG_PAY);
        My3DSActivity page = Robolectric.buildActivity(My3DSActivity.class, sdkPage).setup().get();
        settle(0.5);
        assertEquals(acy.getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // Passes the page's cancelled code back with no data, as a finished page returns it.
        shadowOf(acy).receiveResult(sdkPage, shadowOf(page).getResultCode(), null);
        assertTrue(acy.commonDig.isShowing());
        // The cancelled wallet leaves the newest order unpaid.
        assertEquals("unpaid", PayRoutesTest.last(demo.orders).get("status").getAsString());
    }
}
