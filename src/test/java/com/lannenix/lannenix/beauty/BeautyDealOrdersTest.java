/*
 * Walks the deal checkout and order screens against the backend store, checking both what the
 * screens show and the JSON orders and reviews the store ends up holding. Orders are either placed
 * through the checkout or seeded with placedOrder, then reached through https links that
 * DeepLinkUtils turns into intents. Results from child screens are handed back by hand with
 * receiveResult, because Robolectric does not pass a finished activity's result to its caller.
 * Every test signs in as the demo user first.
 */
package com.lannenix.lannenix.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.LinePayAcy;
import com.lannenix.lannenix.newworld.community.dialog.ShopCallPhoneDialogFragment;
import com.lannenix.lannenix.newworld.dialog.CopyLineDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoChangeBranchActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoPayResultActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUseCouponActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

import app.deeplink.DeepLinkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Beauty deals: buying a deal, paying later, and the deal orders. */
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class BeautyDealOrdersTest extends BeautyScreens {

    /** Buy a deal as a signed-in user: name and phone, two of it, another branch, a coupon, each shown with its total; then cash on delivery. */
    @Test
    public void buyTwoOfADealWithACouponAtAnotherBranchCashOnDelivery() {
        // Signing in first means the buy tap shows the branch dialog instead of sending the user
        // to log in.
        signIn("demo", "demo1234");
        // The link is routed to the deal detail, with id 901 as the deal and shop_id 951 as the
        // shop; placedOrder uses the same ids for Glow Spa Asok.
        NorbeZoTeamDetailActivity deal = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/project?id=901&shop_id=951"));
        settle(2);
        tap(deal.tvBuy);
        settle(2);
        // Buy asks for a branch first, and picking Asok starts the checkout for that branch.
        DialogFragment branches = (DialogFragment) fragment(deal, NorbeZoBranchStoresDialogFragment.class);
        tap(row(branches.getDialog().getWindow().getDecorView(), "Glow Spa Asok"));
        NorbeZoOrderConfirmActivity confirm = open(next(deal));
        settle(2);
        View page = confirm.getWindow().getDecorView();
        draw(confirm);
        // The name and phone are typed straight into the adapter's edit fields; the name is
        // checked again later to make sure it survives the branch change and the coupon.
        confirm.infoConfirmFragment.adapter.nameEdit.setText("Demo Person");
        confirm.infoConfirmFragment.adapter.phoneEdit.setText("0812345678");

        // iv_add raises the quantity from 1 to 2, so at 990 each the total reads ฿1980.
        tap(find(page, R.id.iv_add));
        settle(2);
        draw(confirm);
        assertEquals("2", ((TextView) find(page, R.id.tv_number_edit)).getText().toString());
        assertNotNull(text(page, "฿1980"));

        // rl_shop_choose opens the branch changer; its result is handed back with the intent the
        // checkout started for a result, so the request code matches.
        tap(find(page, R.id.rl_shop_choose));
        NorbeZoChangeBranchActivity change = open(next(confirm));
        tap(row(change.rvChangeBranch, "Glow Spa Thonglor"));
        tap(find(change.getWindow().getDecorView(), R.id.tv_confirm));
        shadowOf(confirm).receiveResult(shadowOf(confirm).peekNextStartedActivityForResult().intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        settle(2);
        draw(confirm);
        // The items section now shows the chosen branch, Thonglor, whose shop id the order carries
        // as 953.
        assertEquals("Glow Spa Thonglor", ((TextView) find(page, R.id.tv_your_items_shop_name)).getText().toString());

        // Every ll_root on the page is tapped, and the first screen any of them started is taken
        // as the coupon picker.
        for (View v : all(page, R.id.ll_root)) tap(v);
        NorbeZoUseCouponActivity coupons = open(next(confirm));
        settle(1);
        // The coupon's validity runs from today to 30 days later, so the expected text is computed
        // from the clock at run time.
        assertEquals(java.time.LocalDate.now() + " - " + java.time.LocalDate.now().plusDays(30),
                ((TextView) find(coupons.getWindow().getDecorView(), R.id.tv_time)).getText().toString());
        tap(row(coupons.getWindow().getDecorView(), "100 off from 500"));
        // Here the request intent is built by hand instead of peeked, because next() already took
        // the coupon screen's intent off the started queue.
        shadowOf(confirm).receiveResult(new Intent(confirm, NorbeZoUseCouponActivity.class), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        settle(2);
        draw(confirm);
        // The "100 off from 500" coupon applies because 1980 is over 500, giving 1980 - 100 =
        // 1880; the quantity and the typed name must still hold after the returned result.
        assertNotNull(text(page, "฿1880"));
        assertEquals("2", ((TextView) find(page, R.id.tv_number_edit)).getText().toString());
        assertEquals("Demo Person", confirm.infoConfirmFragment.getName());

        // The first tap on next moves from the details page to the choice of payment.
        tap(confirm.tvNext);
        settle(1);
        tap(row(confirm.paySelectFragment.rvPaySelect, "Cash on delivery"));
        settle(2);
        // After cash on delivery is chosen, the button reads the confirm_go_pay text followed by
        // the total.
        assertEquals(confirm.getString(R.string.confirm_go_pay) + " ฿1880", confirm.tvNext.getText().toString());
        tap(confirm.tvNext);
        settle(2);
        NorbeZoPayResultActivity result = open(next(confirm));
        settle(1);
        draw(result);
        // The newest stored order is the one just placed: shop 953 (Thonglor), quantity 2, price
        // 1880 after the coupon, and paytype COD.
        JsonObject order = backend.store.beautyOrders.get(backend.store.beautyOrders.size() - 1);
        assertEquals("953", order.get("shop_id").getAsString());
        assertEquals(2, order.get("quantity").getAsInt());
        assertEquals(1880f, order.get("price").getAsFloat(), 0.01f);
        assertEquals("COD", order.get("paytype").getAsString());
        assertEquals("Demo Person", order.get("realname").getAsString());
    }

    /** Buy a deal with a pay type that the deal side opens no screen for (Atome): the checkout stays usable, its loading indicator gone. */
    @Test
    public void buyADealWithAPayTypeThatHasNoScreen() {
        signIn("demo", "demo1234");
        NorbeZoTeamDetailActivity deal = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/project?id=901&shop_id=951"));
        settle(2);
        tap(deal.tvBuy);
        settle(2);
        DialogFragment branches = (DialogFragment) fragment(deal, NorbeZoBranchStoresDialogFragment.class);
        tap(row(branches.getDialog().getWindow().getDecorView(), "Glow Spa Asok"));
        NorbeZoOrderConfirmActivity confirm = open(next(deal));
        settle(2);
        confirm.infoConfirmFragment.adapter.nameEdit.setText("Demo Person");
        confirm.infoConfirmFragment.adapter.phoneEdit.setText("0812345678");
        tap(confirm.tvNext);
        settle(1);
        // This pay type starts no screen from the deal checkout, so the test checks that the order
        // still reached the store and that loadingDialog was cleared.
        tap(row(confirm.paySelectFragment.rvPaySelect, "Atome"));
        settle(2);
        tap(confirm.tvNext);
        settle(2);
        assertEquals("atome", backend.store.beautyOrders.get(backend.store.beautyOrders.size() - 1).get("paytype").getAsString());
        assertNull(confirm.loadingDialog);
    }

    /** Pay an unpaid deal order later: its detail (route /norbezo/order?id=), "pay", the after-pay screen, "go pay". */
    @Test
    public void payAnUnpaidDealOrderLater() {
        // Seeds an unpaid order directly in the store, so the detail screen is reached without
        // going through the checkout.
        JsonObject order = placedOrder("unpaid");
        signIn("demo", "demo1234");
        NorbeZoOrderDetailActivity detail = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/order?id=" + order.get("id").getAsString()));
        settle(2);
        // The detail shows the create time after the order_time label and a full-width colon.
        assertNotNull(text(detail.getWindow().getDecorView(), detail.getString(R.string.order_time) + "：2026-12-01 10:00:00"));
        tap(detail.tvPaid);
        NorbeZoAfterPayActivity afterPay = open(next(detail));
        settle(2);
        tap(find(afterPay.getWindow().getDecorView(), R.id.tv_go_pay));
        settle(2);
        // go pay on the after-pay screen starts LinePayAcy; the order's paytype becomes line, but
        // its status stays unpaid because no payment has completed.
        assertEquals(LinePayAcy.class.getName(), next(afterPay).getComponent().getClassName());
        assertEquals("line", order.get("paytype").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** My deal orders (route /norbezo/myorder): copy the shop's LINE id, call it, review a paid order, cancel an unpaid one. */
    @Test
    public void myDealOrdersCopyLineReviewAndCancel() {
        // Two orders are seeded, one paid and one unpaid, so the list holds a row of each to act
        // on.
        JsonObject paid = placedOrder("paid");
        JsonObject unpaid = placedOrder("unpaid");
        signIn("demo", "demo1234");
        FragmentActivity orders = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), "https://www.shop.example/m/norbezo/myorder"));
        settle(2);
        View list = orders.getWindow().getDecorView();
        // orderRow finds the row whose order number ends with a dot and the paid order's id.
        tap(orderRow(list, paid));
        NorbeZoOrderDetailActivity detail = open(next(orders));
        settle(2);
        tap(find(detail.getWindow().getDecorView(), R.id.ll_contact_line));
        settle(1);
        DialogFragment line = (DialogFragment) fragment(detail, CopyLineDialogFragment.class);
        tap(find(line.getDialog().getWindow().getDecorView(), R.id.tv_copy_line_id));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the shop's line id, @glowspa, on the system clipboard.
        assertEquals("@glowspa", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(find(detail.getWindow().getDecorView(), R.id.ll_contact_shop));
        settle(1);
        ShopCallPhoneDialogFragment call = (ShopCallPhoneDialogFragment) fragment(detail, ShopCallPhoneDialogFragment.class);
        tap(call.llPhone);
        // The call starts a tel: intent; getNextStartedActivity is used here instead of next()
        // because this intent names no screen.
        assertEquals("tel:021234567", shadowOf(detail).getNextStartedActivity().getData().toString());

        settle(1);
        tap(detail.tvReview);
        NorbeZoSubmitReviewActivity review = open(next(detail));
        settle(1);
        review.etReview.setText("Great facial, will come back.");
        tap(find(review.getWindow().getDecorView(), R.id.tv_submit));
        settle(2);
        // Submitting sets is_review to 1 on the paid order and adds the review text to the store.
        assertEquals(1, paid.get("is_review").getAsInt());
        assertTrue(backend.store.beautyReviews.stream().anyMatch(r -> r.get("content").getAsString().equals("Great facial, will come back.")));
        // the review of a reviewed order opens in its own list
        detail = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), "https://www.shop.example/m/norbezo/order?id=" + paid.get("id").getAsString()));
        settle(2);
        tap(detail.tvReview);
        NorbeZoReviewActivity reviewed = open(next(detail));
        settle(2);
        draw(reviewed);
        assertNotNull(text(reviewed.getWindow().getDecorView(), "Great facial, will come back."));

        // The list view read at the start still holds the unpaid row, since the orders activity
        // stayed open underneath.
        View unpaidRow = orderRow(list, unpaid);
        tap(find(unpaidRow, R.id.tv_cancel));
        settle(1);
        Fragment listFragment = fragment(orders, NorbeZoOrderListFragment.class);
        // The cancel confirmation is held in the list fragment's child fragment manager under the
        // tag cancelOrder, not in the activity's manager.
        DialogFragment ask = (DialogFragment) listFragment.getChildFragmentManager().findFragmentByTag("cancelOrder");
        tap(text(ask.getDialog().getWindow().getDecorView(), "OK"));
        settle(2);
        // OK on that dialog turns the stored order's status to cancelled.
        assertEquals("cancelled", unpaid.get("status").getAsString());
    }
}
