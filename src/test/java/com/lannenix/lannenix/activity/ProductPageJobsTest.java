package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.config.ApiConfig;

/** The product page's share, video and questions, and a guest's favourite tap. */
public class ProductPageJobsTest extends BackendTest {
    /** Binds the spec tab's row of the given type and returns its view, as the list shows it. */
    static View specRow(ProductDetailAcy page, int type) {
        ProductSpecFrag spec = (ProductSpecFrag) page.tabFragments.get(0);
        for (int i = 0; i < spec.items.size(); i++) {
            if (spec.items.get(i).getType() == type) {
                ProductDetailAcyTest.layout(spec.rv_spec);
                spec.rv_spec.scrollToPosition(i);
                ProductDetailAcyTest.layout(spec.rv_spec);
                return spec.rv_spec.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The last screen the app started of the given class. */
    public static Intent started(android.app.Activity from, Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found = i;
        }
        return found;
    }

    @Test
    public void shareOpensTheShareDialog() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        specRow(page, 0).findViewById(R.id.ll_share).performClick();
        settle(0.5);
        ProductSpecFrag spec = (ProductSpecFrag) page.tabFragments.get(0);
        assertTrue(spec.getChildFragmentManager().getFragments().get(0) instanceof ShareDialogFragment);
    }

    @Test
    public void specTabShowsQuestionsAndOpensTheQuestionScreen() {
        ProductDetailAcy page = ProductDetailAcyTest.open(3);
        assertNotNull(MainActivityJobsTest.text(specRow(page, 15), "Is it good for oily skin?"));
        specRow(page, 14).findViewById(R.id.tv_ask).performClick();
        Intent qa = started(page, ProductQAActivity.class);
        assertEquals("3", qa.getStringExtra("productId"));
        assertTrue(qa.getBooleanExtra("ask", false));
    }

    @Test
    public void productVideoPlaysInTheVideoScreen() {
        ProductDetailAcy page = ProductDetailAcyTest.open(7);
        specRow(page, 0).findViewById(R.id.iv_videoPlay_productIntroduceItem).performClick();
        Intent video = started(page, VideoPlayAcy.class);
        assertEquals(ApiConfig.getImgPrefix() + "/video/product-7.mp4", video.getStringExtra("VideoUrl"));
        Robolectric.buildActivity(VideoPlayAcy.class, video).setup();
    }

    @Test
    public void guestFavouriteTapAsksToSignIn() {
        ProductDetailAcy guest = ProductDetailAcyTest.open(3);
        guest.tv_favorites.performClick();
        assertNotNull(started(guest, LoginActivity.class));
        assertEquals(0, backend.store.userById(1).favProducts.size());
    }
}
