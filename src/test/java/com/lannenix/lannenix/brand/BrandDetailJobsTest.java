package com.lannenix.lannenix.brand;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.deeplink.DeepLinkUtils;

/** A brand page opened by its sign, and following the brand. */
public class BrandDetailJobsTest extends BackendTest {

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

        brand.findViewById(R.id.tv_follow_brandDetailAcy).performClick();
        settle(1);
        assertTrue(backend.store.users.stream().anyMatch(u -> u.username.equals("demo") && u.favBrands.contains(4)));
        assertNotNull(text(root, brand.getString(R.string.following)));
    }

    @Test
    public void aGuestPutsABrandProductInTheLocalCartButIsSentToSignInToFollow() {
        BrandDetailAcy brand = open("herblab");
        View card = brand.findViewById(R.id.iv_operate_list2Item);
        card.performClick();
        settle(1);
        assertEquals(1, DeepLinkUtils.getLocalCart(brand).size());

        brand.findViewById(R.id.tv_follow_brandDetailAcy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
    }
}
