/*
 * Walks the checkout screen through its shipping, payment and review pages, advancing with the
 * operate button and asserting the amount to pay and the order saved in the backend store. One
 * test starts from the cart tab and picks a second address. Another lowers the price with pickup,
 * store credit and a promo code. A third shows that a user with no address cannot leave shipping.
 * The shared clickNth helper, which other checkout tests also use, finds rows by the views their
 * layouts contain rather than by position.
 */
package com.lannenix.lannenix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.fragment.CartFragTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.newworld.activity.UseCouponOrPromoCodeActivity;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

/** Checkout from the cart tab: the three pages, then the order placed with cash on delivery. */
public class OrderConfirmAcyTest extends BackendTest {
    @Test
    public void checkoutPlacesTheOrder() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        // Two units of product 3 at 890 each make the 1780 later expected as the amount to pay.
        backend.store.cartAdd(demo, 3, 2);
        MainActivity main = CartFragTest.openMain();
        CartFrag cart = CartFragTest.openCartTab(main);
        tap(cart.tv_confirm);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmAcy.class.getName(), next.getComponent().getClassName());

        // A second address with id 77 is added to the store before the screen is built, so the
        // address list fetched later has two rows.
        JsonObject second = demo.addresses.get(0).deepCopy();
        second.addProperty("id", 77);
        second.addProperty("address", "1 Silom Road");
        demo.addresses.add(second);
        // The screen is built from the intent the cart started, and its controller is kept so the
        // screen can later be paused and resumed.
        ActivityController<OrderConfirmAcy> screen = Robolectric.buildActivity(OrderConfirmAcy.class, next).setup();
        OrderConfirmAcy confirm = screen.get();
        settle(2);
        draw(confirm);
        assertEquals(890 * 2, confirm.orderConfirm.getData().getPaymoney(), 0.01);
        // the delivery address row opens the user's addresses; the one picked is checkout's
        clickNth(confirm.shippingFrag.rv, R.id.cl_root_addressItemRv, 0);
        SelectAddressInOrderConfirmAcy pick = Robolectric.buildActivity(SelectAddressInOrderConfirmAcy.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        settle(0.5);
        // The second address row is picked; returning from the picker is then imitated by a pause
        // and resume, after which checkout holds address 77.
        tap(pick.rv_addressList, 1, R.id.rl_root_itemSelectAddress);
        screen.pause().resume();
        settle(1);
        assertEquals(77, confirm.orderConfirm.getData().getAddress().getAddressId());
        // Three presses: shipping to payment, payment to review, and review places the order. The
        // result is a paid order and an emptied cart.
        tap(confirm.tv_operate);
        settle(1);
        tap(confirm.tv_operate);
        settle(1);
        tap(confirm.tv_operate);
        settle(2);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals("com.lannenix.lannenix.activity.pay.PayResultAcy", result.getComponent().getClassName());
        assertEquals(1, demo.orders.size());
        assertEquals("paid", demo.orders.get(0).get("status").getAsString());
        // The order keeps the picked address, not the first one.
        assertEquals("1 Silom Road", demo.orders.get(0).getAsJsonObject("address").get("address").getAsString());
        assertEquals(0, demo.cart.size());
        // the result offers my orders
        PayResultAcy done = Robolectric.buildActivity(PayResultAcy.class, result).setup().get();
        settle(1);
        // The right-hand button of the result's first row opens my orders.
        tap(done.rv, 0, R.id.tv_right_orderPostResultItem);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the view with the given id in the n-th row (0 first) whose layout has one. */
    public static void clickNth(RecyclerView rv, int viewId, int n) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Checks each position's layout by creating a new holder of that position's view type,
            // which needs no layout pass and works for rows off screen. Because of the &&, n
            // counts down only on rows that have the view, so n = 1 taps the second such row.
            if (rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i)).itemView.findViewById(viewId) != null && n-- == 0) {
                tap(rv, i, viewId);
                // Each tap is followed by a short settle so callers can assert right after.
                settle(0.5);
                return;
            }
        }
        // Fails when fewer than n + 1 rows have the view.
        throw new AssertionError("no such row");
    }

    @Test
    public void pickupCreditsAndPromoCodeLowerWhatIsPaid() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        // One unit of product 3 costs 890, plus 50 while the first delivery row is chosen.
        backend.store.cartAdd(demo, 3, 1);
        OrderConfirmAcy confirm = Robolectric.buildActivity(OrderConfirmAcy.class).setup().get();
        settle(1);
        assertEquals(890 + 50, confirm.orderConfirm.getData().getPaymoney(), 0.01);
        // The second delivery row, express id 2, drops the 50 and leaves 890.
        clickNth(confirm.shippingFrag.rv, R.id.ll_root_expressItemRv, 1);
        assertEquals(2, confirm.expressId);
        assertEquals(890, confirm.orderConfirm.getData().getPaymoney(), 0.01);

        tap(confirm.tv_operate);
        settle(0.5);
        // the credit's rules, each on its line, then closed
        clickNth(confirm.paymentFrag.rv, R.id.ll_credit, 0);
        // The credit row shows its rules in a dialog fragment, the payment page's first child
        // fragment. A holder at position 1 shows there is more than one rule line.
        TipInfoDialogFragment rules = (TipInfoDialogFragment) confirm.paymentFrag.getChildFragmentManager().getFragments().get(0);
        assertNotNull(rules.rv.findViewHolderForAdapterPosition(1));
        tap(rules.getView().findViewById(R.id.iv_close));
        settle(0.2);
        // Tapping the credit row applies 300 of credit: 890 - 300 = 590.
        clickNth(confirm.paymentFrag.rv, R.id.rl_root, 0);
        assertEquals(890 - 300, confirm.orderConfirm.getData().getPaymoney(), 0.01);

        tap(confirm.tv_operate);
        settle(0.5);
        // The review page's first coupon row starts the coupon page for a result.
        clickNth(confirm.reviewFrag.rv, R.id.ll_root, 0);
        Intent couponPage = shadowOf(confirm).getNextStartedActivityForResult().intent;
        UseCouponOrPromoCodeActivity coupons = Robolectric.buildActivity(UseCouponOrPromoCodeActivity.class, couponPage).setup().get();
        draw(coupons);
        // Taken now and compared at the end, so only reports raised from the coupon page onward
        // count.
        long errors = errorReports();
        // a wrong code is refused and the screen stays; a coupon row tapped is chosen
        coupons.etPromotionalCode.setText("NOSUCHCODE");
        tap(coupons.findViewById(R.id.tv_use_promotional_code));
        settle(0.5);
        assertFalse(coupons.isFinishing());
        tap(coupons.rv, 1, R.id.ll_root_couponItem);
        settle(0.5);
        // Tapping the second coupon row marks it selected (1) and shows the tip with its value.
        assertEquals(1, coupons.couponData.getMycoupons().get(1).getSelected());
        // the tip says what the picked coupon takes off
        assertEquals("1 coupon(s) used: -฿50", coupons.tvSelectedCoupon.getText().toString());
        assertEquals(View.VISIBLE, coupons.tvSelectedCoupon.getVisibility());
        // A second tap on the same row unselects it, which is why the final amount has no 50 taken
        // off.
        tap(coupons.rv, 1, R.id.ll_root_couponItem);
        settle(0.5);
        coupons.etPromotionalCode.setText("WELCOME100");
        tap(coupons.findViewById(R.id.tv_use_promotional_code));
        settle(0.5);
        // The coupon page's result goes back to checkout: 890 - 100 for WELCOME100 - 300 credit =
        // 490.
        shadowOf(confirm).receiveResult(couponPage, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        settle(0.5);
        assertEquals(890 - 100 - 300, confirm.orderConfirm.getData().getPaymoney(), 0.01);

        tap(confirm.tv_operate);
        settle(1);
        JsonObject order = demo.orders.get(demo.orders.size() - 1);
        assertEquals(490, order.get("money").getAsFloat(), 0.01);
        // The 300 of credit applied leaves the user none.
        assertEquals(0, demo.credit, 0.01);
        assertEquals("paid", order.get("status").getAsString());
        // neither the coupon ticks nor the purchase event met a fault that the app reports
        assertEquals(errors, errorReports());
    }

    static long errorReports() {
        // Counts the backend's stored reports posted to json_error.php. Callers compare a count
        // taken before with one taken after, so earlier reports don't matter.
        return backend.store.reports.stream().filter(r -> r.get("path").getAsString().equals("json_error.php")).count();
    }

    @Test
    public void withoutAnAddressCheckoutStaysOnShipping() {
        signIn("mali", "mali1234");
        // One unit goes into the second user's cart; the test relies on that user having no saved
        // address.
        backend.store.cartAdd(backend.store.users.get(1), 3, 1);
        OrderConfirmAcy confirm = Robolectric.buildActivity(OrderConfirmAcy.class).setup().get();
        settle(1);
        tap(confirm.tv_operate);
        settle(0.5);
        // The press is refused: the page stays at 0 and a toast asks for a new address.
        assertEquals(0, confirm.currentPage);
        assertEquals(confirm.getString(R.string.add_new_address), ShadowToast.getTextOfLatestToast());
        // The add-address row then opens the address editor.
        clickNth(confirm.shippingFrag.rv, R.id.ll_root_addNewAddressItemRv, 0);
        assertEquals("com.lannenix.lannenix.activity.AddressEditActivity", shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
