package com.lannenix.lannenix.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.deeplink.DeepLinkUtils;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Beauty deals: the rules buying and reviewing rest on, and what the app does when the shop says no. */
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class BeautyDealRulesTest extends BeautyScreens {

    /** A guest who taps "buy" is sent to log in; a signed-in buyer needs a name and a 10-digit phone before paying. */
    @Test
    public void buyingNeedsSignInThenANameAndAPhoneNumber() {
        NorbeZoTeamDetailActivity deal = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/project?id=902&shop_id=952"));
        settle(2);
        tap(deal.tvBuy);
        assertEquals(LoginActivity.class.getName(), next(deal).getComponent().getClassName());

        signIn("demo", "demo1234");
        NorbeZoOrderConfirmActivity confirm = open(NorbeZoOrderConfirmActivity.getStartIntent(deal, "902", 450f, "952"));
        settle(2);
        // the quantity is changed on the deal's row, and the price follows
        tap(find(confirm.getWindow().getDecorView(), R.id.iv_add));
        settle(2);
        assertEquals(2, confirm.quantity);
        assertEquals(900, confirm.orderPay.getPaymoney());
        int orders = backend.store.beautyOrders.size();
        confirm.infoConfirmFragment.adapter.nameEdit.setText(" ");
        tap(confirm.tvNext);
        assertEquals("Please enter your full name", ShadowToast.getTextOfLatestToast());
        settle(1);
        confirm.infoConfirmFragment.adapter.nameEdit.setText("Demo Person");
        confirm.infoConfirmFragment.adapter.phoneEdit.setText("08123");
        tap(confirm.tvNext);
        settle(1);
        assertEquals(0, confirm.currentPage);
        assertEquals(orders, backend.store.beautyOrders.size());
    }

    /** The beauty home offers the shop's coupons; one that costs points is collected on the dialog's confirm button, then "Shop now" opens where it is used. */
    @Test
    public void aCouponForPointsIsCollectedOnConfirmThenShopNow() {
        signIn("demo", "demo1234");
        backend.store.findUser("demo").coupons.clear();
        JsonObject coupon = backend.store.data.getAsJsonArray("coupons").get(0).getAsJsonObject();
        coupon.addProperty("points", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment beauty = beautyTab(main);
        tap(find(beauty.getView(), R.id.btn_coupon_collect));
        settle(1);
        tap(((AlertDialogFragment) beauty.getChildFragmentManager().findFragmentByTag("collectCoupon")).tvConfirm);
        settle(2);
        coupon.remove("points");
        assertEquals(1, backend.store.findUser("demo").coupons.size());
        TextView shopNow = (TextView) find(beauty.getView(), R.id.btn_coupon_collect);
        assertEquals("Shop now", shopNow.getText().toString());
        tap(shopNow);
        NorbeZoBrandListActivity list = open(next(main));
        settle(2);
        assertNotNull(text(list.binding.rv, "Glow Spa Asok"));
    }

    /** A deal the shop no longer has closes the checkout with the shop's message. */
    @Test
    public void aDealThatIsGoneClosesTheCheckout() {
        signIn("demo", "demo1234");
        NorbeZoOrderConfirmActivity confirm = open(NorbeZoOrderConfirmActivity.getStartIntent(RuntimeEnvironment.getApplication(), "999", 100f, "951"));
        settle(2);
        assertTrue(confirm.isFinishing());
        assertEquals("No such deal", ShadowToast.getTextOfLatestToast());
    }

    /** A review of blanks is not sent, and the order stays unreviewed. */
    @Test
    public void aBlankReviewIsNotSent() {
        JsonObject paid = placedOrder("paid");
        signIn("demo", "demo1234");
        NorbeZoOrderDetailActivity detail = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/order?id=" + paid.get("id").getAsString()));
        settle(2);
        tap(detail.tvReview);
        NorbeZoSubmitReviewActivity review = open(next(detail));
        int reviews = backend.store.beautyReviews.size();
        review.etReview.setText("   ");
        tap(find(review.getWindow().getDecorView(), R.id.tv_submit));
        settle(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_release_content_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(reviews, backend.store.beautyReviews.size());
        assertFalse(paid.has("is_review"));
    }

    /** In the brand list's area popup, a city with no shops empties the list, and "All" brings every area back. */
    @Test
    public void brandListAreaAllUndoesAnArea() {
        NorbeZoBrandListActivity list = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), "https://www.shop.example/m/norbezo/brandlist?cate_pid=2"));
        settle(2);
        tap(list.binding.llArea);
        settle(1);
        tap(row(list.cityPopup.getContentView(), "Bangkok"));
        settle(2);
        tap(row(list.cityPopup.getContentView(), "Khlong Toei (2)"));
        settle(2);
        assertNull(text(list.binding.rv, "Nail Studio Siam"));

        tap(list.binding.llArea);
        settle(1);
        tap(row(list.cityPopup.getContentView(), "All"));
        settle(2);
        assertFalse(list.cityPopup.isShowing());
        assertEquals("All", list.binding.tvArea.getText().toString());
        assertNotNull(text(list.binding.rv, "Nail Studio Siam"));
    }
}
