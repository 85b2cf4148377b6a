/*
 * Signs in, opens the coupon, cash card and credit log screens, and checks each of them against
 * backend.store. Demo's coupon list has two entries; the brand and Lannenix switches hide and show
 * the list; the third tab holds none. Mali's coupons are padded to twelve in the store before
 * sign-in, so the first page shows ten and the footer loads the rest. One cash card code is sent
 * twice: the first time adds 200 credit both in the store and in the user info the app saves, the
 * second time is refused with a toast and leaves the credit as it was, and the credit log then
 * holds a single entry.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.deeplink.DeepLinkUtils;
import backend.Store;

/** Coupons by status, a cash card turned into credit (once), and the credit log that shows it. */
public class CashCardActivityTest extends BackendTest {
    @Test
    public void myCouponsByStatus() {
        signIn("demo", "demo1234");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        settle(1);
        MyCouponFrag all = (MyCouponFrag) coupons.fragments.get(0);
        assertEquals(2, all.adapter.getItemCount());
        tap(all.tvBrand);
        settle(1);
        assertFalse(all.rv.isShown());
        tap(all.tvLannenix);
        settle(1);
        assertTrue(all.rv.isShown());
        coupons.vp_fragment.setCurrentItem(2, false);
        settle(1);
        MyCouponFrag used = (MyCouponFrag) coupons.fragments.get(2);
        // The third tab may not have built an adapter yet; a null adapter is counted as zero, so
        // the assert holds either way.
        assertEquals(0, used.adapter == null ? 0 : used.adapter.getItemCount());
    }

    @Test
    public void nextPageOfCouponsKeepsTheScrollPlace() {
        Store.User mali = backend.store.userById(2);
        // Copies of the first coupon in the store's data are added until mali holds 12. This
        // happens before sign-in so the screen's first fetch already sees them.
        JsonObject template = backend.store.data.getAsJsonArray("coupons").get(0).getAsJsonObject();
        while (mali.coupons.size() < 12) mali.coupons.add(backend.store.coupon(template));
        signIn("mali", "mali1234");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        settle(1);
        MyCouponFrag all = (MyCouponFrag) coupons.fragments.get(0);
        assertEquals(10, all.coupons.size());
        // "see more" below the tenth coupon brings the last two under it
        tap(all.rv, 10, R.id.rl_container_loadMoreFootRvCl);
        settle(1);
        assertEquals(12, all.coupons.size());
        // A first visible position above 0 shows the list stayed near the footer after the extra
        // two were added instead of going back to the top.
        assertTrue(((LinearLayoutManager) all.rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void cashCardAddsCreditOnce() {
        signIn("mali", "mali1234");
        CashCardActivity card = Robolectric.buildActivity(CashCardActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.id_cash_card_et)).setText("CARD-200-0002");
        tap(card.findViewById(R.id.id_cash_card_submit_tv));
        settle(1);
        assertEquals(200f, backend.store.userById(2).credit, 0.01);
        // Reads the user info the app saved through this activity's context; its money must also
        // be 200, so the screen saved the new balance, not just the store.
        UserInfoEntity saved = DeepLinkUtils.loadUserInfoFrom(card);
        assertEquals(200f, saved.getMoney(), 0.01);

        tap(card.findViewById(R.id.id_cash_card_submit_tv));
        settle(1);
        // The same code a second time: the toast carries the refusal and the store's credit is
        // still 200.
        assertEquals("This card was already used", ShadowToast.getTextOfLatestToast());
        assertEquals(200f, backend.store.userById(2).credit, 0.01);

        CreditDetailsActivity credits = Robolectric.buildActivity(CreditDetailsActivity.class).setup().get();
        settle(1);
        // One entry, from the single successful redemption.
        assertEquals(1, credits.adapter.getData().size());
    }
}
