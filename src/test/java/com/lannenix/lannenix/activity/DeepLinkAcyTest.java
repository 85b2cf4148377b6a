/*
 * Each case opens DeepLinkAcy or AppLinkAcy with an ACTION_VIEW intent carrying a link, then
 * checks which screen it started and that screen's extras. recorded searches the reports
 * backend.store kept for a deeplink_record.php call that carries exactly that link. The xshop
 * cases cover a product id, a screen that sends a guest to sign in first and opens after login,
 * the order tab chosen by s=unpay, an unknown host that falls back to MainActivity, and webview
 * links, whose url is opened only when it is on the shop's own host. The https cases through
 * AppLinkAcy cover a product path and a plain page.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Links from outside: xshop://<host> through DeepLinkAcy and the shop's https links through AppLinkAcy. */
public class DeepLinkAcyTest extends BackendTest {
    /**
     * Builds and sets up the entry screen with the link as its data, settles for half a second,
     * and returns the first activity it started, or null if it started none.
     */
    private static Intent open(Class<? extends Activity> entry, String link) {
        Activity acy = Robolectric.buildActivity(entry, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        settle(0.5);
        return shadowOf(acy).getNextStartedActivity();
    }

    /**
     * Both the report path and params.deeplink must match exactly, so a link reported with a
     * changed query does not count.
     */
    private static boolean recorded(String link) {
        for (JsonObject report : backend.store.reports) {
            if (report.get("path").getAsString().equals("deeplink_record.php")
                    && link.equals(report.getAsJsonObject("params").get("deeplink").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void customSchemeLinksOpenTheirScreenAfterSignInWhereAsked() {
        Intent product = open(DeepLinkAcy.class, "xshop://team?id=3");
        assertEquals(ProductDetailAcy.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("id", 0));
        assertTrue(product.getBooleanExtra("IsNeedStartMainAcy", false));
        assertTrue(recorded("xshop://team?id=3"));

        // a guest signs in first, then lands on the linked screen
        Intent signIn = open(DeepLinkAcy.class, "xshop://favorite");
        // No one is signed in yet, so the favorite link opens LoginActivity first.
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        login.passwordLoginFragment.editAccount.setText("demo");
        login.passwordLoginFragment.editPassword.setText("demo1234");
        // After logging in as demo, the login screen goes on to FavoriteActivity, the screen the
        // link asked for.
        tap(login.tvLogin);
        settle(1);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Now signed in, myOrder opens straight away, and s=unpay picks tab 1.
        Intent orders = open(DeepLinkAcy.class, "xshop://myOrder?s=unpay");
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("tab", 0));
        assertEquals(MainActivity.class.getName(), open(DeepLinkAcy.class, "xshop://nothing").getComponent().getClassName());
    }

    @Test
    public void aWebviewLinksOwnParametersBecomeThePagesQuery() {
        Intent page = open(DeepLinkAcy.class, "xshop://webview?url=https://www.shop.example/article.php&p=pay");
        assertEquals(CommonWebViewAcy.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop.example/article.php?p=pay", page.getStringExtra("url"));
    }

    @Test
    public void aWebviewLinkToAnotherSiteOpensTheHomeScreen() {
        // The url's host is not the shop's, so no web view is opened and the home screen comes up
        // instead.
        Intent home = open(DeepLinkAcy.class, "xshop://webview?url=https://elsewhere.example/article.php");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void httpsLinksOpenTheirScreenOrTheWebView() {
        // The path /m/team.php with id=5 gives the product screen for id 5, and the full https
        // link is what gets recorded.
        Intent product = open(AppLinkAcy.class, "https://www.shop.example/m/team.php?id=5");
        assertEquals(ProductDetailAcy.class.getName(), product.getComponent().getClassName());
        assertEquals(5, product.getIntExtra("id", 0));
        assertTrue(recorded("https://www.shop.example/m/team.php?id=5"));
        // Any other page on the shop's host goes to the web view with its url unchanged.
        Intent page = open(AppLinkAcy.class, "https://www.shop.example/article.php?p=pay");
        assertEquals(CommonWebViewAcy.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop.example/article.php?p=pay", page.getStringExtra("url"));
    }
}
