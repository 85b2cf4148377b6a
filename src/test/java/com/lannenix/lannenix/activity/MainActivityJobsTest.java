/*
 * Holds helpers other tests reuse (text, openMain, awaitPopup, closePopup, filterPictures) and the
 * tests of the shell's tabs. Most tests open MainActivity, close the popup ad, find views by their
 * shown text and tap them, then check the screens started or the event fragments the shell holds
 * for the current tab. The drawer holder test binds two view holders with ButterKnife on a row
 * built by hand, without any activity. Two tests change shared state, the saved language and the
 * store's app_release, and put the old values back in finally blocks, so the later tests start
 * from the values they expect even when an assert fails.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.SplashActivity;
import com.lannenix.lannenix.adapter.DrawerMenuCategoryExpandableListAdapter$ChildViewHolder;
import com.lannenix.lannenix.adapter.DrawerMenuCategoryExpandableListAdapter$GroupViewHolder;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The app shell and the browse tabs: bottom tabs from bottom_nav.php, the home feed, deals, categories, language, the update check. */
public class MainActivityJobsTest extends BackendTest {

    /** The first shown view under root whose text is the given text, or null. */
    public static TextView text(View root, String text) {
        // Searches depth first, in child order. A TextView matches only when its text equals the
        // given text and it is shown, so hidden copies, for example on another tab, are passed
        // over; contentEquals compares the characters of whatever CharSequence the view holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static MainActivity openMain() {
        // The three-second settle gives the served tabs and feed time to arrive before the caller
        // looks for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        return main;
    }

    /** Waits for the home popup ad, whose picture loads off the app's HTTP client. */
    public static void awaitPopup(MainActivity main) {
        // At most 20 half-second waits, about 10 s; if the popup never shows, it returns quietly
        // and the caller's tap or assert fails instead.
        for (int i = 0; i < 20 && main.ll_popupAd.getVisibility() != View.VISIBLE; i++) settle(0.5);
    }

    /** Closes the home popup ad, as a user does before anything else on the shell. */
    public static void closePopup(MainActivity main) {
        awaitPopup(main);
        tap(main.findViewById(R.id.iv_closePopupAd_mainAcy));
    }

    @Test
    public void homeFeedShowsTheServedTabsModulesAndProducts() {
        MainActivity main = openMain();
        // Drawing first lets the shown-only text search see laid-out views.
        draw(main);
        View root = main.getWindow().getDecorView();
        assertEquals("Home", ((TextView) main.findViewById(R.id.tv_tab1)).getText().toString());
        assertNotNull(text(root, "Skin care"));
        // The type-101 item carries this product's name once it is scrolled into view.
        assertNotNull(text(FlashSaleJobsTest.show(FlashSaleJobsTest.feed(main), 101), "Lumi Gentle Foam Cleanser 100ml"));

        closePopup(main);
        HomeInternalFrag feed = FlashSaleJobsTest.feed(main);
        // a product of the horizontal rail opens from its tile
        tap((RecyclerView) FlashSaleJobsTest.show(feed, 43).findViewById(R.id.rv), 1, R.id.cl_root);
        assertEquals(ProductDetailAcy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the next page comes through the footer's "See more" at the feed's end
        feed.recyclerView.scrollToPosition(feed.moduleItems.size());
        settle(0.5);
        // The tap goes to the parent of the "See more" text.
        tap((View) text(feed.getView(), "See more").getParent());
        settle(1);
        // Scrolls to the new last item so the product the next page added is laid out and shown.
        feed.recyclerView.scrollToPosition(feed.moduleItems.size() - 1);
        settle(0.5);
        assertNotNull(text(feed.getView(), "Lumi Brightening Serum 30ml"));
    }

    @Test
    public void theHomePopupOpensItsBrandListAndTheSplashShowsTheServedAd() {
        MainActivity main = openMain();
        awaitPopup(main);
        tap(main.sdv_popupAd);
        // The popup hides on the tap, and the started SearchListActivity carries brandId 4.
        assertEquals(View.GONE, main.ll_popupAd.getVisibility());
        assertEquals(4, ProductPageJobsTest.started(main, SearchListActivity.class).getIntExtra("brandId", 0));

        // isShowGuide false makes the splash skip the guide. commit writes at once, so the splash
        // built on the next line reads it.
        main.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        draw(splash);
        // The splash shows the ad picture that the shell's visit stored.
        assertEquals(View.VISIBLE, splash.sdv_AD.getVisibility());
    }

    @Test
    public void aHomeBannerOpensItsPromoPageInTheShell() {
        MainActivity main = openMain();
        closePopup(main);
        Banner banner = FlashSaleJobsTest.show(FlashSaleJobsTest.feed(main), 1).findViewById(R.id.ccb_bannerItem);
        // The ViewPager2's first child is the RecyclerView holding the pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // the banner turns by itself: the user swipes to the promo's page, then taps it
        View promoPage = null;
        // Moves to each page in turn and idles so it is bound, stopping at the first whose cover
        // tag has a url containing /promo. setCurrentItem(p) makes page p the one at position p.
        for (int p = 0; promoPage == null && p < pages.getAdapter().getItemCount(); p++) {
            banner.getViewPager2().setCurrentItem(p, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = pages.getLayoutManager().findViewByPosition(p);
            if (page != null && ((HomeModuleData.DataBean) page.findViewById(R.id.csdv_coverSdvItem).getTag()).getUrl().contains("/promo")) promoPage = page;
        }
        tap(promoPage.findViewById(R.id.csdv_coverSdvItem));
        settle(2);
        // The promo opens inside the shell, as the first event fragment of the current tab, with
        // the sign "skin".
        EventFrag promo = main.eventFragments.get(main.currentTab).get(0);
        assertEquals("skin", promo.sign);
        draw(main);
        assertNotNull(text(promo.getView(), "Lumi Gentle Foam Cleanser 100ml"));
    }

    @Test
    public void dealsTabShowsTheEventProducts() {
        MainActivity main = openMain();
        closePopup(main);
        tap(main.findViewById(R.id.cl_tab3));
        settle(3);
        draw(main);
        View root = main.getWindow().getDecorView();
        assertNotNull(text(root, "Aqua Pure Hydra Cream 50ml"));
    }

    @Test
    public void dealsTabPicturesComeBackAfterAFilterThatMatchesNone() {
        MainActivity main = openMain();
        closePopup(main);
        tap(main.findViewById(R.id.cl_tab3));
        settle(3);
        // The deals tab's content is a FlagShipFrag, found among the activity's fragments.
        FlagShipFrag deals = (FlagShipFrag) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FlagShipFrag).findFirst().get();
        filterPictures(main, deals.recyclerView, deals.moduleItems);
    }

    /** Taps the page's picture filter "Body", which none of its pictures has, then "All": the pictures come back under the filters. */
    public static void filterPictures(android.app.Activity screen, RecyclerView list, List<HomeModuleItem> items) {
        // row ends on the first type-110 item, the filter row; with none it runs off the list and
        // throws. moduleNo ties the pictures to this filter.
        int row = 0;
        while (items.get(row).getType() != 110) row++;
        int module = items.get(row).getModuleNo();
        list.scrollToPosition(row);
        settle(0.5);
        draw(screen);
        tap(text(list.getLayoutManager().findViewByPosition(row), "Body"));
        settle(0.5);
        // "Body" matches no picture, so none of the module's type-2 items remain.
        assertEquals(0, items.stream().filter(i -> i.getType() == 2 && i.getModuleNo() == module).count());
        draw(screen);
        tap(text(list.getLayoutManager().findViewByPosition(row), "All"));
        settle(0.5);
        // "All" brings back all four, and the first of them sits right under the filter row.
        assertEquals(4, items.stream().filter(i -> i.getType() == 2 && i.getModuleNo() == module).count());
        assertEquals(2, items.get(row + 1).getType());
    }

    @Test
    public void categoryTabShowsTheCategoryTreeAndItsRowsOpenTheirLists() {
        MainActivity main = openMain();
        closePopup(main);
        tap(main.findViewById(R.id.cl_tab2));
        settle(3);
        View root = main.getWindow().getDecorView();
        assertNotNull(text(root, "Cleansers"));
        // Tapping the group opens its children, among them "Lips".
        tap(text(root, "Make-up"));
        settle(1);
        assertNotNull(text(root, "Lips"));
        // Both the child row and the group row, tapped through the parent of their text, start
        // ProductListActivity.
        tap((View) text(root, "Lipsticks").getParent());
        Intent list = ProductPageJobsTest.started(main, com.lannenix.lannenix.newworld.activity.ProductListActivity.class);
        assertNotNull(list);
        tap((View) text(root, "Lips").getParent());
        assertNotNull(ProductPageJobsTest.started(main, com.lannenix.lannenix.newworld.activity.ProductListActivity.class));
    }

    /** The drawer's category tree rows: group and child holders take the row's category text. */
    @Test
    public void theDrawerCategoryRowHoldersBindTheirCategoryText() {
        // A bare row holding only a tv_category view is enough for both holders to bind; each must
        // get the very same view.
        TextView category = new TextView(RuntimeEnvironment.getApplication());
        category.setId(R.id.tv_category);
        FrameLayout row = new FrameLayout(category.getContext());
        row.addView(category);
        DrawerMenuCategoryExpandableListAdapter$GroupViewHolder group = new DrawerMenuCategoryExpandableListAdapter$GroupViewHolder();
        DrawerMenuCategoryExpandableListAdapter$ChildViewHolder child = new DrawerMenuCategoryExpandableListAdapter$ChildViewHolder();
        ButterKnife.bind(group, row);
        ButterKnife.bind(child, row);
        assertSame(category, group.tvCategory);
        assertSame(category, child.tvCategory);
    }

    @Test
    public void theLanguageSwitchRestartsMainInTheChosenLanguage() {
        MainActivity main = openMain();
        closePopup(main);
        // The switch icon opens a popup whose content view holds the language rows.
        tap(main.homeFragment.iv_languageSwitch);
        try {
            tap(main.homeFragment.languagePopup.getContentView().findViewById(R.id.ll_chinese_selectLanguagePpw));
            settle(1);
            // Choosing Chinese saves "zh", finishes the shell and starts it again with
            // IsLanguageSwitch set.
            assertEquals("zh", main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("language", ""));
            assertTrue(main.isFinishing());
            assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("IsLanguageSwitch", false));
        } finally {
            // Puts English back and refreshes the app's localized context, so the tests after this
            // one still see English text.
            main.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
            LannenixApplication.updateLocalizedContext();
        }
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // The app_release object in the store is edited in place; version 9.0.0 with status 3
        // makes the shell show the update dialog without its ignore button.
        JsonObject release = backend.store.data.getAsJsonObject("app_release");
        release.addProperty("version_name", "9.0.0");
        release.addProperty("status", 3);
        try {
            openMain();
            AppVersionUpdateTipDig dialog = (AppVersionUpdateTipDig) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.GONE, dialog.bt_ignore.getVisibility());
            // A back press leaves the dialog showing.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
        } finally {
            // Restores 4.8.32 and status 2, the values under which
            // theCurrentVersionIsNotAskedToUpdate expects no update dialog.
            release.addProperty("version_name", "4.8.32");
            release.addProperty("status", 2);
        }
    }

    @Test
    public void theCurrentVersionIsNotAskedToUpdate() {
        openMain();
        // The latest dialog may be null or another kind of dialog, and instanceof is false for
        // both.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppVersionUpdateTipDig);
    }
}
