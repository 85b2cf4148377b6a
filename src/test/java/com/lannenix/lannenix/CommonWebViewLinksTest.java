/*
 * Opens a page in CommonWebViewAcy and feeds app links straight to its web view client, checking
 * the screen or dialog each one opens. A guest's login and back-in-stock links both start the
 * login screen, and a back link finishes the page; a signed-in user's back-in-stock request is
 * followed through the dialog to the backend store. The share link and the web sign-up link are
 * checked for the dialog and the activity they open.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.activity.ProductPageJobsTest;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.dialog.ArrivalNoticeDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web page's links back into the app: sign in, sign up, back-in-stock notice, share, back. */
public class CommonWebViewLinksTest extends BackendTest {
    /**
     * Each call builds a new activity and runs the looper for one second so the page's start-up
     * calls finish before the test acts on it.
     */
    static CommonWebViewAcy page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewAcy.class)
                .putExtra("url", "https://www.shop.example/article.php?p=About");
        CommonWebViewAcy web = Robolectric.buildActivity(CommonWebViewAcy.class, intent).setup().get();
        settle(1);
        return web;
    }

    @Test
    public void aGuestIsAskedToSignInAndBackClosesThePage() {
        CommonWebViewAcy web = page();
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(web.webView, "m://shop.example/login");
        // started comes from ProductPageJobsTest and looks for a started activity of the given
        // class.
        assertNotNull(ProductPageJobsTest.started(web, LoginActivity.class));
        client.shouldOverrideUrlLoading(web.webView, "m://shop.example/arriveNotice?id=4");
        assertNotNull(ProductPageJobsTest.started(web, LoginActivity.class));
        client.shouldOverrideUrlLoading(web.webView, "m://shop.example/back");
        assertTrue(web.isFinishing());
        // The first page is finishing, so a second one is opened to check the toolbar's back
        // button; tap fails unless that button is shown and on top.
        CommonWebViewAcy again = page();
        tap(again.findViewById(R.id.tvp_left_commonToolBar));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSignedInUserAsksForABackInStockNotice() {
        // Sign in before opening the page so the page starts with a session and the notice link
        // opens the dialog instead of the login screen.
        signIn("demo", "demo1234");
        CommonWebViewAcy web = page();
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "m://shop.example/arriveNotice?id=4");
        settle(1);
        ArrivalNoticeDialogFragment notice = null;
        // The dialog is found by scanning the fragment manager; if there were several, the last
        // one would be kept.
        for (Fragment f : web.getSupportFragmentManager().getFragments()) if (f instanceof ArrivalNoticeDialogFragment) notice = (ArrivalNoticeDialogFragment) f;
        assertNotNull(notice);
        notice.etEmail.setText("demo@mail.example");
        tap(notice.tvConfirm);
        settle(1);
        // The store is expected to record product 4 for user 1, which the test takes to be the
        // demo account signed in above.
        assertTrue(backend.store.userById(1).arrivals.contains(4));
    }

    @Test
    public void aShareLinkThatNamesNoPlatformsOffersEveryWayToShare() {
        CommonWebViewAcy web = page();
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView,
                "m://shop.example/share?share_title=About&share_url=https://www.shop.example/article.php");
        settle(0.5);
        ShareDialogFragment share = null;
        for (Fragment f : web.getSupportFragmentManager().getFragments()) if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        assertNotNull(share);
        // Facebook, Twitter, LINE and copy link; the QR code needs a qrcode_url
        assertEquals(4, share.rv.getAdapter().getItemCount());
    }

    @Test
    public void aGuestsSignUpLinkOpensTheSignUpScreen() {
        CommonWebViewAcy web = page();
        // A web sign-up address rather than an app-scheme link, showing that plain web links are
        // routed too.
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://www.shop.example/m/signup.php");
        assertNotNull(ProductPageJobsTest.started(web, RegisterActivity.class));
    }
}
