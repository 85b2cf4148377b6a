package com.lannenix.lannenix.newworld.activity;

import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.find;
import static com.lannenix.lannenix.newworld.community.CommunityJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.newworld.dialog.LiveProductDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import app.deeplink.DeepLinkUtils;
import app.live.overlay.LiveOverlay;
import backend.Store;

/** Live streams: the list, watching with the chat over the web socket, buying, the floating window, replays. */
public class LiveJobsTest extends BackendTest {
    static LiveListActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(DeepLinkUtils.buildIntentForUrl(main, "https://www.shop.example/live/list"));
        return next(main, LiveListActivity.class);
    }

    static LiveActivity watch() {
        LiveListActivity list = openList();
        assertEquals(2, list.liveList.size());
        tap(list.rvLiveList, 0, R.id.cl_root);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // the product the host shows comes over the live socket: the user waits, in real time, until it is shown
        // (it shrinks to a small card five seconds of the app's clock later)
        for (int i = 0; i < 200 && !live.tvProductBuy.isShown(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live;
    }

    @Test
    public void watchALiveChatAndLike() {
        signIn("demo", "demo1234");
        LiveActivity live = watch();
        assertEquals("801", live.liveId);
        assertEquals(1, live.teamEntity.getId());

        settle(2);
        tap(live.findViewById(R.id.tv_ask));
        settle(0.5);
        live.etAsk.setText("Is it good for dry skin?");
        // the send bar shows only above the soft keyboard, which Robolectric has none of
        live.tvSend.performClick();
        settle(3);
        assertEquals(1, live.messages.size());
        assertEquals("demo", live.messages.get(0).getUsername());
        assertEquals("Is it good for dry skin?", live.messages.get(0).getContent());

        tap(live.llvLike.findViewById(R.id.iv_like));
        settle(3);
        assertEquals(1, Store.objects(backend.store.list("lives")).get(0).get("like_count").getAsInt());
    }

    @Test
    public void buyFromALiveThenFloatingWindow() {
        signIn("demo", "demo1234");
        ShadowSettings.setCanDrawOverlays(true);
        LiveActivity live = watch();
        tap(live.tvProductBuy);
        settle(1.5);
        Store.User demo = backend.store.userById(1);
        assertEquals(1, demo.cart.size());

        // the product shown shrinks to a small card after five seconds, which opens the product in its turn
        settle(5);
        tap(live.clMin);
        assertTrue(LiveOverlay.isShowing());
        next(live, ProductDetailAcy.class);
        // the product-list button opens the live's products, which the live socket counts
        tap(live.findViewById(R.id.fl_product_count));
        settle(1);
        assertNotNull(find(live.getSupportFragmentManager().getFragments(), LiveProductDialogFragment.class));
    }

    @Test
    public void replayFromTheList() {
        LiveListActivity list = openList();
        tap(list.rvLiveList, 1, R.id.cl_root);
        LiveReplayActivity replay = next(list, LiveReplayActivity.class);
        settle(1);
        assertEquals(1, Store.objects(backend.store.list("lives")).get(1).get("replay_views").getAsInt());
        // the player of an upright video fills the screen
        draw(replay);
        assertEquals(replay.findViewById(R.id.cl_root).getHeight(), replay.svPlay.getHeight());
        tap(replay.ivShare);
        settle(0.5);
        assertNotNull(find(replay.getSupportFragmentManager().getFragments(), ShareDialogFragment.class));
    }

    @Test
    public void shareALiveToLine() {
        LiveActivity live = watch();
        tap(live.findViewById(R.id.iv_share));
        settle(0.5);
        ShareDialogFragment share = (ShareDialogFragment) find(live.getSupportFragmentManager().getFragments(), ShareDialogFragment.class);
        tap(share.rv, 2, R.id.rl_root);
        Intent line = shadowOf(live).getNextStartedActivity();
        assertEquals("jp.naver.line.android", line.getPackage());
        assertTrue(line.getStringExtra(Intent.EXTRA_TEXT).endsWith("/live?id=801"));
    }
}
