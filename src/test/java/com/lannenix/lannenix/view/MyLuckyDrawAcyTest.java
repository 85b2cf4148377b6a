package com.lannenix.lannenix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.fragment.luckDraw.LuckyDrawFrag;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Lucky draws: a won draw is listed under its state, and its prize address is chosen from the address list. */
public class MyLuckyDrawAcyTest extends BackendTest {
    @Test
    public void wonDrawGetsThePrizeAddress() {
        Store.User demo = backend.store.userById(1);
        JsonObject won = new JsonObject();
        won.addProperty("id", 777);
        won.addProperty("lottery_id", 1);
        won.addProperty("team_id", 1);
        won.addProperty("status", 2);
        won.addProperty("product", "Lumi Gentle Foam Cleanser 100ml");
        demo.lotteries.add(won);
        signIn("demo", "demo1234");
        MyLuckyDrawAcy draws = Robolectric.buildActivity(MyLuckyDrawAcy.class).setup().get();
        draws.vp_showFragment.setCurrentItem(1, false);
        settle(1.5);
        LuckyDrawFrag wonTab = (LuckyDrawFrag) draws.fragments.get(1);
        assertEquals(1, wonTab.lotterys.size());
        assertEquals(0, ((LuckyDrawFrag) draws.fragments.get(0)).lotterys == null ? 0 : ((LuckyDrawFrag) draws.fragments.get(0)).lotterys.size());

        wonTab.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        wonTab.rv.layout(0, 0, 1080, 4000);
        while (shadowOf(draws).getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        wonTab.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lotteryStatus_myLuckyDrawFragRvItem).performClick();
        Intent pick = shadowOf(draws).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        settle(1);
        ViewGroup rows = addresses.findViewById(R.id.id_content_layout);
        rows.getChildAt(0).findViewById(R.id.id_address_root_layout).performClick();
        settle(1);
        assertEquals("99 Sukhumvit Road", won.getAsJsonObject("address").get("address").getAsString());
    }
}
