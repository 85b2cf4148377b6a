package com.lannenix.lannenix.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.newworld.dialog.ServiceReviewDialogFragment;
import com.lannenix.lannenix.newworld.adapter.ServiceReviewAdapter;
import com.lannenix.lannenix.activity.DeepLinkAcy;
import com.lannenix.lannenix.activity.order.OrderConfirmAcyTest;
import com.lannenix.lannenix.activity.pay.PayRoutesTest;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** My orders: the list opened by its link, an order's detail, its address changed and the unpaid order cancelled; rating a paid one. */
public class MyOrderActivityTest extends BackendTest {
    /** Opens my orders as its link does and answers the list on the given tab. */
    static MyOrderFrag openTab(int tab) {
        // The link screen only routes. Its started intent must be MyOrderActivity, which is
        // rebuilt with the tab extra and drawn so the tab's list has rows.
        DeepLinkAcy link = Robolectric.buildActivity(DeepLinkAcy.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xshop://myOrder"))).setup().get();
        settle(0.5);
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next.putExtra("tab", tab)).setup().get();
        settle(1);
        draw(orders);
        return (MyOrderFrag) orders.fragments.get(tab);
    }

    @Test
    public void unpaidOrderOpensGetsANewAddressAndIsCancelled() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        // The order paid with line shows first on tab 1; the COD order in the other test shows on
        // tab 2.
        PayRoutesTest.checkoutWith(demo, "line");
        JsonObject placed = PayRoutesTest.last(demo.orders);

        MyOrderFrag unpaid = openTab(1);
        assertEquals(placed.get("id").getAsInt(), unpaid.orders.get(0).getDataEntity().getId());
        tap(unpaid.rv, 0, 0);
        Intent next = shadowOf(unpaid.getActivity()).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, next).setup().get();
        settle(1);
        assertEquals(placed.get("id").getAsInt(), detail.order.getId());
        // A copy of the last address with id 77 and a new street becomes row 1 in the picker.
        JsonObject second = com.lannenix.lannenix.activity.pay.PayRoutesTest.last(demo.addresses).deepCopy();
        second.addProperty("id", 77);
        second.addProperty("address", "1 Silom Road");
        demo.addresses.add(second);
        draw(detail);
        // clickNth taps the first cl_change_address in the detail list, which starts the address
        // picker.
        OrderConfirmAcyTest.clickNth(detail.rv, R.id.cl_change_address, 0);
        SelectAddressInOrderConfirmAcy pick = Robolectric.buildActivity(SelectAddressInOrderConfirmAcy.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(0.5);
        tap(pick.rv_addressList, 1, R.id.rl_root_itemSelectAddress);
        // Picking an address asks for confirmation in an AlertDialogFragment; the order's address
        // changes on the backend only after its confirm.
        AlertDialogFragment sure = (AlertDialogFragment) pick.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).findFirst().get();
        tap(sure.getView().findViewById(R.id.tv_confirm));
        settle(1);
        assertEquals("1 Silom Road", placed.getAsJsonObject("address").get("address").getAsString());

        // the payment method by its name; the cancel question asks about this order
        android.widget.TextView payType = detail.findViewById(R.id.tvp_payType_myOrderDetailInfoItem);
        // The pay type text ends with a newline followed by the method's display name.
        assertEquals(true, payType.getText().toString().endsWith("\nLINE Pay"));
        tap(detail.tv_cancel);
        settle(0.2);
        // The warning names the order by its id; confirming it sets the backend status to
        // cancelled.
        assertEquals("Cancel order " + placed.get("id").getAsString() + "? Its items go back on sale.", detail.warningDialog.tv_content.getText().toString());
        tap(detail.warningDialog.tv_ok);
        settle(1);
        assertEquals("cancelled", placed.get("status").getAsString());
    }

    @Test
    public void paidOrderIsRatedAndOffersItsRefundPage() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        PayRoutesTest.checkoutWith(demo, "COD");
        JsonObject placed = PayRoutesTest.last(demo.orders);
        MyOrderFrag paid = openTab(2);
        assertEquals(placed.get("id").getAsInt(), paid.orders.get(0).getDataEntity().getId());
        tap(paid.rv, 0, 0);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(paid.getActivity()).getNextStartedActivity()).setup().get();
        settle(1);
        tap(detail.findViewById(R.id.tv_service_review_myOrderDetailAcy));
        settle(0.2);
        // The rating dialog is found among the detail's fragments, the last match winning.
        ServiceReviewDialogFragment rating = null;
        for (androidx.fragment.app.Fragment shown : detail.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ServiceReviewDialogFragment) rating = (ServiceReviewDialogFragment) shown;
        }
        // The dialog's list is sized by hand to 600 by 1000 so its rows bind holders. Scores are 4
        // - i % 2, giving 4, 3, 4 and so on by position, so item 1 is stored as 4 and item 2 as 3.
        rating.rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rating.rv.layout(0, 0, 600, 1000);
        for (int i = 0; i < rating.reviews.size(); i++) {
            ((ServiceReviewAdapter.ViewHolder) rating.rv.findViewHolderForAdapterPosition(i)).rbScore.setRating(4 - i % 2);
        }
        tap(rating.tvSubmit);
        settle(1);
        assertEquals(4, placed.getAsJsonObject("rated").get("1").getAsInt());
        assertEquals(3, placed.getAsJsonObject("rated").get("2").getAsInt());

        // The refund button opens the shared web screen on the refund page for this order's id.
        tap(detail.findViewById(R.id.tv_refund_myOrderDetailAcy));
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewAcy.class.getName(), refund.getComponent().getClassName());
        assertEquals(true, refund.getStringExtra("url").endsWith("/m/order/refund/refundSubmit.php?order_id=" + placed.get("id").getAsString()));
    }
}
