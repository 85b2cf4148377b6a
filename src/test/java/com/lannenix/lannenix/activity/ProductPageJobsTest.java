/*
 * Exercises the product page's secondary actions. Each test opens a product through
 * ProductDetailAcyTest.open and reaches a spec tab row by its item type. A tap either shows a
 * dialog fragment as a child of the spec fragment or starts a screen, and started checks that
 * screen's intent. specRow, layoutWindow and started are shared helpers; other tests also use
 * layoutWindow to give popups and dialogs a size so their lists bind rows. The video tests go on
 * to run the player screens themselves: ending a stream, closing the player, or leaving
 * fullscreen.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.dialog.ProductFreePromotionDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ProductPromotionDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.config.ApiConfig;
import cn.jzvd.JZMediaManager;

/** The product page's share, promotions, free gifts, brand card, review rail, More menu, videos and questions, and a guest's favourite tap. */
public class ProductPageJobsTest extends BackendTest {
    /** Binds the spec tab's row of the given type and returns its view, as the list shows it. */
    static View specRow(ProductDetailAcy page, int type) {
        ProductSpecFrag spec = (ProductSpecFrag) page.tabFragments.get(0);
        for (int i = 0; i < spec.items.size(); i++) {
            // The first position with the matching type is used. The list is drawn before and
            // after scrolling, because a RecyclerView has holders only for positions it has laid
            // out.
            if (spec.items.get(i).getType() == type) {
                draw(page);
                spec.rv_spec.scrollToPosition(i);
                draw(page);
                return spec.rv_spec.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing row type fails the test instead of returning null.
        throw new AssertionError("no row of type " + type);
    }

    /** Lays out a dialog's window as the phone's screen would, so that its lists hold rows. */
    public static void layoutWindow(View root) {
        // The width is exactly 720 and the height at most 1440, then the view is laid out at its
        // measured height; without this, a popup's recycler has no child rows to find.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
    }

    /** The last screen the app started of the given class. */
    public static Intent started(android.app.Activity from, Class<?> screen) {
        Intent found = null;
        // Drains every started intent in order and keeps the last one whose component is screen,
        // skipping intents without a component. Because the queue is emptied, a later call sees
        // only newer starts. Null means nothing matched.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found = i;
        }
        return found;
    }

    @Test
    public void shareOpensTheShareDialog() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        draw(page);
        // Row type 0 carries the share, free-gift and video controls these tests use.
        tap(specRow(page, 0).findViewById(R.id.ll_share));
        settle(0.5);
        ProductSpecFrag spec = (ProductSpecFrag) page.tabFragments.get(0);
        // The share dialog is added through the spec fragment's child manager, so it is the first
        // child fragment there.
        assertTrue(spec.getChildFragmentManager().getFragments().get(0) instanceof ShareDialogFragment);
    }

    @Test
    public void thePromotionsRowOpensThePromotionsDialog() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        tap(specRow(page, 3));
        settle(0.5);
        ProductPromotionDialogFragment promotions = (ProductPromotionDialogFragment) ((ProductSpecFrag) page.tabFragments.get(0))
                .getChildFragmentManager().getFragments().get(0);
        // The dialog's decor view is laid out so its list has rows. The promotion's label is found
        // by its text, and its parent row is tapped, which starts the event screen with that
        // promotion's sign.
        layoutWindow(promotions.getDialog().getWindow().getDecorView());
        tap((View) MainActivityJobsTest.text(promotions.rv, "Spend 800, get a free cleanser Until 31 Dec").getParent());
        assertEquals("deals", started(page, EventAcy.class).getStringExtra("sign"));
    }

    @Test
    public void theFreeGiftRowListsTheGiftsAndAGiftOpensItsProduct() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        tap(specRow(page, 0).findViewById(R.id.ll_free));
        settle(0.5);
        ProductFreePromotionDialogFragment gifts = (ProductFreePromotionDialogFragment) ((ProductSpecFrag) page.tabFragments.get(0))
                .getChildFragmentManager().getFragments().get(0);
        layoutWindow(gifts.getDialog().getWindow().getDecorView());
        assertNotNull(MainActivityJobsTest.text(gifts.rv, "x1"));
        // Each gift row holds its own inner list; the first item of the first row's list opens
        // product 9.
        tap((RecyclerView) gifts.rv.getChildAt(0).findViewById(R.id.rv), 0, 0);
        assertEquals(9, started(page, ProductDetailAcy.class).getIntExtra("id", 0));
    }

    @Test
    public void theBrandCardOpensTheBrandAndItsProductsAndTheOptionsRowThePicker() {
        ProductDetailAcy page = ProductDetailAcyTest.open(5);
        View brand = specRow(page, 4);
        tap(brand.findViewById(R.id.cl_brand));
        assertEquals(2, started(page, BrandDetailAcy.class).getIntExtra("id", 0));
        // The brand card's inner product list opens product 6.
        tap((RecyclerView) brand.findViewById(R.id.rv), 0, 0);
        assertEquals(6, started(page, ProductDetailAcy.class).getIntExtra("id", 0));
        // The options row, type 2, brings up the same spec popup as add to cart.
        tap(specRow(page, 2));
        settle(0.5);
        assertTrue(page.specPopup.isShowing());
    }

    @Test
    public void theReviewRailOpensAPostAndItsLastTileTheCommunity() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        // Row type 13 is itself the RecyclerView of review tiles.
        RecyclerView rail = (RecyclerView) specRow(page, 13);
        tap(rail, 0, R.id.rl_root);
        assertEquals("701", started(page, ArticleDetailActivity.class).getStringExtra("articleId"));
        // The tile at position 2 opens the main screen with subTab 2 instead of a post.
        tap(rail, 2, R.id.rl_root);
        assertEquals(2, started(page, MainActivity.class).getIntExtra("subTab", 0));
    }

    @Test
    public void theMoreMenuLeadsToTheUsersOrders() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        tap(page.findViewById(R.id.iv_more_productDetailAcy));
        layoutWindow(page.moreMenu.getContentView().getRootView());
        // The menu content's first child is its list; the row at position 3 starts the orders
        // screen, and the menu dismisses after the tap.
        tap((RecyclerView) ((ViewGroup) page.moreMenu.getContentView()).getChildAt(0), 3, R.id.tv_root);
        assertNotNull(started(page, MyOrderActivity.class));
        assertFalse(page.moreMenu.isShowing());
    }

    @Test
    public void specTabShowsQuestionsAndOpensTheQuestionScreen() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        // Row type 15 lists the questions and row type 14 holds the ask button. The question
        // screen gets the product id as a string and ask set to true.
        assertNotNull(MainActivityJobsTest.text(specRow(page, 15), "Is it good for oily skin?"));
        tap(specRow(page, 14).findViewById(R.id.tv_ask));
        Intent qa = started(page, ProductQAActivity.class);
        assertEquals("3", qa.getStringExtra("productId"));
        assertTrue(qa.getBooleanExtra("ask", false));
    }

    @Test
    public void productVideoPlaysToItsEndAndTheUserLeaves() {
        ProductDetailAcy page = ProductDetailAcyTest.open(7);
        tap(specRow(page, 0).findViewById(R.id.iv_videoPlay_productIntroduceItem));
        Intent video = started(page, VideoPlayAcy.class);
        // The URL is the image prefix joined with product 7's video path.
        assertEquals(ApiConfig.getImgPrefix() + "/video/product-7.mp4", video.getStringExtra("VideoUrl"));
        ActivityController<VideoPlayAcy> player = Robolectric.buildActivity(VideoPlayAcy.class, video).setup();
        draw(player.get());
        // the screen gives the player its surface, as a phone's display does
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 405);
        settle(0.5);
        // Playback is ended and back is pressed, and the player must finish. The controller is
        // then torn down so the player's lifecycle ends within the test.
        player.get().jzvp.onAutoCompletion();
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
    }

    @Test
    public void aYouTubeVideoPlaysInItsWebPlayer() {
        // Product 12's video opens in the web-view player rather than VideoPlayAcy.
        ProductDetailAcy page = ProductDetailAcyTest.open(12);
        tap(specRow(page, 0).findViewById(R.id.iv_videoPlay_productIntroduceItem));
        Intent video = started(page, WebViewVideoAcy.class);
        WebViewVideoAcy player = Robolectric.buildActivity(WebViewVideoAcy.class, video).setup().get();
        draw(player);
        // After drawing, the web view is the container's first child and is shown; the close
        // button finishes the screen.
        assertEquals(player.videoWebView, player.playerContainer.getChildAt(0));
        assertTrue(player.videoWebView.isShown());
        tap(player.findViewById(R.id.iv_close_youToBePlayerLayout));
        assertTrue(player.isFinishing());
    }

    @Test
    public void backInTheWebPlayersFullscreenReturnsToTheInlinePlayer() {
        ProductDetailAcy page = ProductDetailAcyTest.open(12);
        tap(specRow(page, 0).findViewById(R.id.iv_videoPlay_productIntroduceItem));
        WebViewVideoAcy player = Robolectric.buildActivity(WebViewVideoAcy.class, started(page, WebViewVideoAcy.class)).setup().get();
        // the player page's fullscreen button hands the WebView's video view to the screen
        player.chromeClient.onShowCustomView(new View(player), () -> { });
        // With a custom view showing, back returns to the inline player instead of finishing the
        // screen, and the web view shows again.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        draw(player);
        assertTrue(player.videoWebView.isShown());
    }

    @Test
    public void guestFavouriteTapAsksToSignIn() {
        // As a guest, the favourite tap starts sign-in, and nothing reaches user 1's favourites on
        // the server.
        ProductDetailAcy guest = ProductDetailAcyTest.open(3);
        tap(guest.tv_favorites);
        assertNotNull(started(guest, LoginActivity.class));
        assertEquals(0, backend.store.userById(1).favProducts.size());
    }
}
