/*
 * Opens the brand screen for the sign "herblab" against the test backend and checks three flows. A
 * signed-in user follows the brand, and the follow appears in the store. The sort tabs and
 * category drawer reorder and narrow the all-products list. A guest adds a product to the local
 * cart but is sent to LoginActivity when trying to follow. Each test starts from open().
 */
package com.lannenix.lannenix.brand;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.deeplink.DeepLinkUtils;

/** A brand page opened by its sign: following the brand, its sort tabs and its category drawer. */
public class BrandDetailJobsTest extends BackendTest {

    /**
     * Passes the sign as an intent extra, sets up the screen, then settles so the brand's products
     * have loaded before the caller asserts.
     */
    static BrandDetailAcy open(String sign) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailAcy.class).putExtra("sign", sign);
        BrandDetailAcy brand = Robolectric.buildActivity(BrandDetailAcy.class, intent).setup().get();
        settle(2);
        return brand;
    }

    @Test
    public void aSignedInUserFollowsTheBrandShownWithItsProducts() {
        signIn("demo", "demo1234");
        BrandDetailAcy brand = open("herblab");
        View root = brand.getWindow().getDecorView();
        assertNotNull(text(root, "Herb Lab"));
        assertNotNull(text(root, "Herb Lab Calming Cream"));

        tap(brand.findViewById(R.id.tv_follow_brandDetailAcy));
        settle(1);
        // The store, not just the screen, must change: demo's favBrands now holds 4, the brand id
        // the test data gives herblab.
        assertTrue(backend.store.users.stream().anyMatch(u -> u.username.equals("demo") && u.favBrands.contains(4)));
        assertNotNull(text(root, brand.getString(R.string.following)));
    }

    @Test
    public void theSortTabsAndTheCategoryDrawerOrderAndNarrowTheBrandsProducts() {
        BrandDetailAcy brand = open("herblab");
        BrandDetailFrag all = (BrandDetailFrag) brand.fragments.get(brand.allProductIndex);
        // Under the default sort, product 8 is first; the Newest tab puts product 11 first.
        assertEquals(8, firstProduct(all));
        draw(brand);
        tap(all.getView().findViewById(R.id.tv_newest_brandDetailAcy));
        settle(1);
        assertEquals(11, firstProduct(all));

        // the drawer slides as the screen is drawn
        tap(brand.findViewById(R.id.tv_filter_brandDetailAcy));
        settle(1);
        draw(brand);
        // The category is tapped by its visible label in the drawer's list, then the drawer's
        // confirm applies it.
        tap(text(brand.rv_category, "Body lotions"));
        tap(brand.findViewById(R.id.tv_confirm_brandDetailAcy));
        settle(1);
        draw(brand);
        settle(1);
        // After filtering to body lotions, a single product is left, and it is 8.
        assertEquals(8, firstProduct(all));
        assertEquals(1, all.moduleItems.stream().filter(i -> i.getSingleTeamData() != null).count());
    }

    /**
     * Takes the id of the first module item that carries a product; get() throws on a list without
     * one, which fails the test.
     */
    static int firstProduct(BrandDetailFrag list) {
        return list.moduleItems.stream().filter(i -> i.getSingleTeamData() != null).findFirst().get().getSingleTeamData().getId();
    }

    @Test
    public void aGuestPutsABrandProductInTheLocalCartButIsSentToSignInToFollow() {
        BrandDetailAcy brand = open("herblab");
        draw(brand);
        tap(brand.findViewById(R.id.iv_operate_list2Item));
        settle(1);
        // A guest's add goes to the device-local cart.
        assertEquals(1, DeepLinkUtils.getLocalCart(brand).size());

        tap(brand.findViewById(R.id.tv_follow_brandDetailAcy));
        // Following needs an account, so a guest's tap only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
    }
}
