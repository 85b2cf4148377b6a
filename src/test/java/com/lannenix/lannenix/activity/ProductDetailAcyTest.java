/*
 * Opens the product page through its id extra and checks its tabs and cart flows against the test
 * backend. The first test picks a second spec in the spec popup, which switches the page to
 * product 6. It then sets a quantity of 2 and adds the item as a guest to the local cart. It also
 * checks the cart badge, the tab count and the detail tab's web page for the new product. The
 * second test keeps one activity across a sign-in and restart to see the favourite state reload.
 * The third test adds while signed in and finds the item in the server-side cart.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import backend.Store;

/** The product page: its tabs, picking a spec and a quantity, adding to the cart as a guest (the cart count shows) and signed in. */
public class ProductDetailAcyTest extends BackendTest {
    /**
     * Shared with the other product page tests; the page is set up and settled once before callers
     * read it.
     */
    static ProductDetailAcy open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
        ProductDetailAcy page = Robolectric.buildActivity(ProductDetailAcy.class, intent).setup().get();
        settle(1);
        return page;
    }

    @Test
    public void pickedSpecReloadsTheTabsAndGuestAddsItToTheLocalCart() {
        ProductDetailAcy page = open(5);
        assertEquals(3, page.loadStatusView.getLoadStatus());
        assertEquals(3, page.tabFragments.size());
        // The detail tab is the second fragment; selecting it without animation and settling lets
        // its web view load the product's detail page.
        page.vp_showFragment.setCurrentItem(1, false);
        settle(0.5);
        ProductDetailFrag detail = (ProductDetailFrag) page.tabFragments.get(1);
        assertTrue(shadowOf(detail.webView).getLastLoadedUrl().endsWith("team_detail.php?id=5"));
        // The page goes back to the first tab and is drawn, so the add-to-cart bar is laid out
        // before it is tapped.
        page.vp_showFragment.setCurrentItem(0, false);
        draw(page);

        tap(page.tvp_addToCart);
        assertTrue(page.specPopup.isShowing());
        // The popup's window is laid out by hand so its spec list has view holders to find.
        ProductPageJobsTest.layoutWindow(page.specPopup.getContentView().getRootView());
        // Picking the spec at position 1 reloads the page for that spec's product, id 6, as the
        // next two assertions check.
        tap(page.specPopup.specRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sdv_image));
        settle(1);
        assertEquals(6, page.productId);
        assertEquals(6, page.team.getData().getId());

        // the quantity row: two more, one less
        tap(page.specPopup.specRecycler.findViewById(R.id.iv_add));
        tap(page.specPopup.specRecycler.findViewById(R.id.iv_add));
        tap(page.specPopup.specRecycler.findViewById(R.id.iv_del));
        ProductPageJobsTest.layoutWindow(page.specPopup.getContentView().getRootView());
        assertEquals("2", ((TextView) page.specPopup.specRecycler.findViewById(R.id.tv_num)).getText().toString());
        // As a guest, the item goes to the local cart that DeepLinkUtils.loadCartList reads; the
        // badge shows the quantity, 2, for this single entry.
        tap(page.specPopup.addToCartLayout);
        settle(1);
        List<CartEntity> cart = DeepLinkUtils.loadCartList(page);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getQuantity());
        assertTrue(page.tv_cart_badge.isShown());
        assertEquals("2", page.tv_cart_badge.getText().toString());
        assertEquals(2, page.tabFragments.size()); // the Nude lipstick has no reviews: its review tab goes

        // detail is the fragment fetched before the spec change; it is still the one that now
        // loads id=6.
        page.vp_showFragment.setCurrentItem(1, false);
        settle(1);
        assertTrue(shadowOf(detail.webView).getLastLoadedUrl().endsWith("team_detail.php?id=6"));
    }

    @Test
    public void signingInFromThePageReloadsItForTheUser() {
        // User 1 already favourites product 3 on the server, but the page first opens as a guest,
        // so isLike reads 0.
        backend.store.userById(1).favProducts.add(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", 3);
        // The controller is kept so the same activity can be stopped and restarted around the
        // sign-in.
        org.robolectric.android.controller.ActivityController<ProductDetailAcy> controller = Robolectric.buildActivity(ProductDetailAcy.class, intent).setup();
        settle(1);
        ProductDetailAcy page = controller.get();
        assertEquals(0, page.team.getData().getIsLike());
        controller.pause().stop();
        signIn("demo", "demo1234");
        // Coming back after sign-in reloads the product for the user. isLike becomes 1, the spec
        // tab holds the same team object, and no dialog stays open.
        controller.restart().start().resume();
        settle(1);
        assertEquals(1, page.team.getData().getIsLike());
        assertEquals(page.team, ((com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag) page.tabFragments.get(0)).team);
        assertEquals(false, page.dialogOpen);
    }

    @Test
    public void signedInAddReachesTheServerCart() {
        signIn("demo", "demo1234");
        ProductDetailAcy page = open(3);
        tap(page.tvp_addToCart);
        settle(1);
        // User 1 is the signed-in account; its cart gets one row whose team_id is the product id.
        Store.User demo = backend.store.userById(1);
        assertEquals(1, demo.cart.size());
        assertEquals(3, demo.cart.get(0).get("team_id").getAsInt());
    }
}
