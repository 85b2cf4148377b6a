/*
 * Calls DeepLinkUtils.buildIntentForUrl on app-scheme and web links and checks which activity each
 * resolves to and which extras it carries; no activity is started. The account test runs the same
 * links before and after signIn, so routing depends on session state: as a guest the intent
 * targets the login screen with the intended destination attached. Unknown hosts, unrouted paths
 * and the empty string resolve to null.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.activity.FavoriteActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.LoginSuccessRedirectAcyInfo;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The URL router that links, pushes, banners and web pages go through. */
public class DeepLinkUtilsTest extends BackendTest {
    private static Intent route(String url) {
        return DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), url);
    }

    private static String screen(String url) {
        // Throws NullPointerException when the router returns null; use route with assertNull for
        // links expected to resolve to nothing.
        return route(url).getComponent().getClassName();
    }

    @Test
    public void pagesOfTheAccountAskAGuestToSignInFirst() {
        assertEquals(LoginActivity.class.getName(), screen("m://shop.example/favorite"));
        // As a guest, the intended screen travels to login as its class name in the tag extra.
        assertEquals(FavoriteActivity.class.getName(), route("m://shop.example/favorite").getStringExtra("tag"));
        Intent order = route("https://www.shop.example/m/orderdetail.php?id=12");
        assertEquals(LoginActivity.class.getName(), order.getComponent().getClassName());
        // For order detail the destination is a LoginSuccessRedirectAcyInfo instead, holding the
        // class itself, so the two redirect forms are read differently.
        LoginSuccessRedirectAcyInfo then = (LoginSuccessRedirectAcyInfo) order.getSerializableExtra("LoginSuccessRedirectAcyInfo");
        assertEquals(MyOrderDetailActivity.class, then.getClassName());
        assertEquals(LoginActivity.class.getName(), screen("m://shop.example/livechat?team_id=3"));

        // BackendTest clears the session before each test, so the guest checks above must come
        // before this sign-in.
        signIn("demo", "demo1234");
        assertEquals(FavoriteActivity.class.getName(), screen("m://shop.example/favorite"));
        assertEquals(12, route("https://www.shop.example/m/orderdetail.php?id=12").getIntExtra("id", 0));
        // The getIntExtra default is 0, so a missing tab extra fails this check instead of passing
        // by chance; unpay is expected to select tab 1.
        assertEquals(1, route("m://shop.example/myOrder?s=unpay").getIntExtra("tab", 0));
        assertEquals(MyOrderActivity.class.getName(), screen("https://www.shop.example/m/my.php?s=pay"));
    }

    @Test
    public void shopUrlsCarryTheirIdsAndFilters() {
        // The id is taken from the number at the end of the page name, just before .html: the name
        // ending in -7 gives 7.
        assertEquals(7, route("https://www.shop.example/mall/lumi-hydra-cream-7.html").getIntExtra("id", 0));
        assertEquals(ProductDetailAcy.class.getName(), screen("https://www.shop.example/m/team.php?id=7"));
        Intent brand = route("https://www.shop.example/m/brand/rosa?orderby=price&direction=asc&cateId=21");
        assertEquals(BrandDetailAcy.class.getName(), brand.getComponent().getClassName());
        assertEquals("rosa", brand.getStringExtra("sign"));
        // Sort field and direction join into one value, price plus asc giving price_asc, while in
        // the subdomain link below orderby time becomes newest and the subdomain itself becomes
        // sign.
        assertEquals("price_asc", brand.getStringExtra("orderby"));
        assertEquals(21, brand.getIntExtra("cateId", 0));
        Intent shop = route("https://lumiskin.shop.example/search?orderby=time&pid=2");
        assertEquals("lumiskin", shop.getStringExtra("sign"));
        assertEquals("newest", shop.getStringExtra("orderby"));
        assertEquals(2, shop.getIntExtra("pid", 0));
        @SuppressWarnings("unchecked")
        Map<String, String> list = (Map<String, String>) route("https://www.shop.example/mall/list.php?title=cream").getSerializableExtra("map");
        assertEquals("cream", list.get("title"));
        assertEquals(ProductListActivity.class.getName(), screen("https://www.shop.example/m/list/skin/cleansers"));
        assertEquals(2, route("m://shop.example/community").getIntExtra("subTab", 0));
        assertEquals(MainActivity.class.getName(), screen("https://www.shop.example/m/"));
    }

    @Test
    public void urlsTheRouterDoesNotKnowGiveNothing() {
        assertNull(route(""));
        // A known host with an unrouted page, a foreign host with a product-like path, and an
        // unknown app path all resolve to null.
        assertNull(route("https://www.shop.example/article.php?p=pay"));
        assertNull(route("https://elsewhere.example/team.php?id=3"));
        assertNull(route("m://shop.example/unknown"));
    }
}
