package com.lannenix.lannenix.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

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
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUseCouponActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

import app.deeplink.DeepLinkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Beauty deals (issue 16): buying a deal, paying later, and the deal orders. */
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class BeautyDealOrdersTest extends BeautyScreens {

    /** Buy a deal as a signed-in user: branch, another branch, a coupon, name and phone, then pay (LINE Pay, left unpaid). */
    @Test
    public void buyADealWithACouponAtAnotherBranch() {
        signIn("demo", "demo1234");
        NorbeZoTeamDetailActivity deal = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/project?id=901&shop_id=951"));
        settle(2);
        deal.tvBuy.performClick();
        settle(2);
        DialogFragment branches = (DialogFragment) fragment(deal, NorbeZoBranchStoresDialogFragment.class);
        row(branches.getDialog().getWindow().getDecorView(), "Glow Spa Asok").performClick();
        NorbeZoOrderConfirmActivity confirm = open(next(deal));
        settle(2);

        find(confirm.getWindow().getDecorView(), R.id.rl_shop_choose).performClick();
        NorbeZoChangeBranchActivity change = open(next(confirm));
        row(change.rvChangeBranch, "Glow Spa Thonglor").performClick();
        find(change.getWindow().getDecorView(), R.id.tv_confirm).performClick();
        shadowOf(confirm).receiveResult(shadowOf(confirm).peekNextStartedActivityForResult().intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        settle(2);
        assertEquals("953", confirm.orderPay.getTeamDetail().getCurrentShopId());

        for (View v : all(confirm.getWindow().getDecorView(), R.id.ll_root)) v.performClick();
        NorbeZoUseCouponActivity coupons = open(next(confirm));
        settle(1);
        row(coupons.getWindow().getDecorView(), "100 off from 500").performClick();
        shadowOf(confirm).receiveResult(new Intent(confirm, NorbeZoUseCouponActivity.class), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        settle(2);
        assertEquals(890, confirm.orderPay.getPaymoney());

        confirm.infoConfirmFragment.adapter.nameEdit.setText("Demo Person");
        confirm.infoConfirmFragment.adapter.phoneEdit.setText("0812345678");
        confirm.tvNext.performClick();
        settle(1);
        confirm.tvNext.performClick();
        settle(2);
        assertEquals(LinePayAcy.class.getName(), next(confirm).getComponent().getClassName());
        JsonObject order = backend.store.beautyOrders.get(backend.store.beautyOrders.size() - 1);
        assertEquals("953", order.get("shop_id").getAsString());
        assertEquals(890f, order.get("price").getAsFloat(), 0.01f);
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** Pay an unpaid deal order later: its detail (route /norbezo/order?id=), "pay", the after-pay screen, "go pay". */
    @Test
    public void payAnUnpaidDealOrderLater() {
        JsonObject order = placedOrder("unpaid");
        signIn("demo", "demo1234");
        NorbeZoOrderDetailActivity detail = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(),
                "https://www.shop.example/m/norbezo/order?id=" + order.get("id").getAsString()));
        settle(2);
        detail.tvPaid.performClick();
        NorbeZoAfterPayActivity afterPay = open(next(detail));
        settle(2);
        find(afterPay.getWindow().getDecorView(), R.id.tv_go_pay).performClick();
        settle(2);
        assertEquals(LinePayAcy.class.getName(), next(afterPay).getComponent().getClassName());
        assertEquals("line", order.get("paytype").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** My deal orders (route /norbezo/myorder): copy the shop's LINE id, call it, review a paid order, cancel an unpaid one. */
    @Test
    public void myDealOrdersCopyLineReviewAndCancel() {
        JsonObject paid = placedOrder("paid");
        JsonObject unpaid = placedOrder("unpaid");
        signIn("demo", "demo1234");
        FragmentActivity orders = open(DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), "https://www.shop.example/m/norbezo/myorder"));
        settle(2);
        View list = orders.getWindow().getDecorView();
        orderRow(list, paid).performClick();
        NorbeZoOrderDetailActivity detail = open(next(orders));
        settle(2);
        find(detail.getWindow().getDecorView(), R.id.ll_contact_line).performClick();
        settle(1);
        DialogFragment line = (DialogFragment) fragment(detail, CopyLineDialogFragment.class);
        find(line.getDialog().getWindow().getDecorView(), R.id.tv_copy_line_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@glowspa", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        find(detail.getWindow().getDecorView(), R.id.ll_contact_shop).performClick();
        settle(1);
        ShopCallPhoneDialogFragment call = (ShopCallPhoneDialogFragment) fragment(detail, ShopCallPhoneDialogFragment.class);
        call.llPhone.performClick();
        assertEquals("tel:021234567", shadowOf(detail).getNextStartedActivity().getData().toString());

        settle(1);
        detail.tvReview.performClick();
        NorbeZoSubmitReviewActivity review = open(next(detail));
        settle(1);
        review.etReview.setText("Great facial, will come back.");
        find(review.getWindow().getDecorView(), R.id.tv_submit).performClick();
        settle(2);
        assertEquals(1, paid.get("is_review").getAsInt());
        assertTrue(backend.store.beautyReviews.stream().anyMatch(r -> r.get("content").getAsString().equals("Great facial, will come back.")));

        View unpaidRow = orderRow(list, unpaid);
        find(unpaidRow, R.id.tv_cancel).performClick();
        settle(1);
        Fragment listFragment = fragment(orders, NorbeZoOrderListFragment.class);
        DialogFragment ask = (DialogFragment) listFragment.getChildFragmentManager().findFragmentByTag("cancelOrder");
        text(ask.getDialog().getWindow().getDecorView(), "OK").performClick();
        settle(2);
        assertEquals("cancelled", unpaid.get("status").getAsString());
    }
}
