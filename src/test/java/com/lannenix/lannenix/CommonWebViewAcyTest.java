/*
 * Opens a page in CommonWebViewAcy and checks that its web view client turns links into app
 * actions: a product page link starts ProductDetailAcy with the product id, and an addToCart app
 * link puts the item in the local cart. Robolectric's WebView renders no page, so each link is fed
 * straight to shouldOverrideUrlLoading.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.activity.ProductDetailAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.deeplink.DeepLinkUtils;

/** A shop page in the app's web view, and the links from it back into the app. */
public class CommonWebViewAcyTest extends BackendTest {

    @Test
    public void aWebPageOpensProductLinksInTheAppAndAddsToTheCart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewAcy.class)
                .putExtra("url", "https://www.shop.example/article.php?p=About");
        CommonWebViewAcy web = Robolectric.buildActivity(CommonWebViewAcy.class, intent).setup().get();
        settle(1);
        // Measures, lays out and draws the whole screen, so a crash while drawing fails the test.
        draw(web);
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith("https://www.shop.example/article.php?p=About"));

        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://www.shop.example/team.php?id=3");
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(ProductDetailAcy.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("id", 0));

        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "m://shop.example/addToCart?id=8&price=350");
        // The cart is filled asynchronously; reading it before settle could find it empty, and the
        // new item is expected at index 0.
        settle(1);
        assertEquals(8, DeepLinkUtils.getLocalCart(web).get(0).getId());
    }
}
