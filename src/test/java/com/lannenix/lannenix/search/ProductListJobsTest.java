/*
 * Drives the two product list screens through Robolectric and checks which rows appear after each
 * user action. The newer ProductListActivity is started with a query map under the "map" extra.
 * Its tests tap the price tab, the sort popup and the filter drawer, then read the first row or
 * search the list for a product's name. The older SearchListActivity is reached only through the
 * home screen's popup, via openThePopupsList. Its tests open and confirm the filter drawer through
 * openFilters and confirmFilters, which are package-visible statics. settle, and usually draw,
 * runs between each action and the check that follows it.
 */
package com.lannenix.lannenix.search;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.MainActivityJobsTest;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The product lists: list3.php with its price and "Relevance" sorts and filter drawer, and the older list2.php list that the home popup opens, with its price filter, its tags and its brand and function pickers. */
public class ProductListJobsTest extends BackendTest {

    @Test
    public void thePriceTabSortsTheListUpThenDown() {
        // "title" is the only query key given; "cream" limits the list to the creams the
        // assertions below look for.
        HashMap<String, String> query = new HashMap<>();
        query.put("title", "cream");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        // The first tap on the price tab sorts ascending, so the cheapest matching cream is at row
        // 0.
        tap(list.binding.llComplex);
        settle(1);
        draw(list);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Herb Lab Calming Cream"));
        // A second tap on the same tab flips the order and puts the dearest cream first.
        tap(list.binding.llComplex);
        settle(1);
        draw(list);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Aqua Pure Night Cream 50ml"));

        // the "Relevance" tab's menu: high to low
        tap(list.binding.llFilter);
        // The popup is already showing after the tap, with no settle in between.
        assertTrue(list.sortPopup.isShowing());
        tap(list.sortPopup.getBinding().list, 1, 0);
        settle(1);
        draw(list);
        // This is the same top row as after the second price tap, and orderBy holds the key for
        // this sort.
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Aqua Pure Night Cream 50ml"));
        assertEquals("price_desc", list.orderBy);
    }

    @Test
    public void thePriceTabAfterALoadMoreShowsTheFirstPageInTheNewOrder() {
        HashMap<String, String> query = new HashMap<>();
        // An empty title matches every product, so there is more than one page to load.
        query.put("title", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        // Scrolling to the last row loads the next page, so 12 rows means the first page of 10
        // plus 2 more.
        list.binding.rvProduct.scrollToPosition(list.productAdapter.getItemCount() - 1);
        settle(1);
        assertEquals(12, list.productItems.size());
        // Changing the sort after that load drops the appended rows: the count falls from 12 back
        // to 10, one page in the new order, rather than re-sorting all 12.
        tap(list.binding.llComplex);
        settle(1);
        draw(list);
        assertEquals(10, list.productItems.size());
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Lumi Gentle Foam Cleanser 100ml"));
    }

    @Test
    public void aBrandPickedInTheFilterDrawerNarrowsTheList() {
        HashMap<String, String> query = new HashMap<>();
        query.put("title", "cream");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        tap(list.binding.llFilterMore);
        settle(1);
        // Robolectric draws no frames, so the drawer's slide is finished at once
        list.binding.drawerLayout.openDrawer(Gravity.END, false);
        draw(list);
        RecyclerView options = list.filterFragment.binding.itemList;
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the title row's
        // right-hand arrow; a width above 0 shows it has been given bounds.
        assertTrue(((TextView) options.findViewById(R.id.tvp_more_searchCateGoryTitleItem)).getCompoundDrawables()[2].getBounds().width() > 0);
        View option = text(options, "Herb Lab");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        tap(option);
        settle(1);
        // After the pick only that brand's cream remains, and a cream of another brand is gone.
        assertNotNull(text(list.binding.rvProduct, "Herb Lab Calming Cream"));
        assertNull(text(list.binding.rvProduct, "Aqua Pure Night Cream 50ml"));
    }

    /** The older list that the home popup opens: Herb Lab's products. */
    static SearchListActivity openThePopupsList() {
        // The popup appears only on the home screen, so MainActivity is opened first and the test
        // waits for the popup there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        MainActivityJobsTest.awaitPopup(main);
        tap(main.sdv_popupAd);
        // The tap only records the started intent; building SearchListActivity from that same
        // intent gives it exactly the extras the popup set.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        settle(2);
        draw(list);
        return list;
    }

    /** Opens the older list's filter drawer as a user does; Robolectric draws no frames, so its slide is finished at once. */
    static void openFilters(SearchListActivity list) {
        tap(list.findViewById(R.id.tv_filter_searchListAcy));
        settle(1);
        list.dl.openDrawer(Gravity.RIGHT, false);
        draw(list);
    }

    /** Confirms the drawer's choices and lets it close. */
    static void confirmFilters(SearchListActivity list) {
        // Confirm is tapped before the drawer closes, and the close uses the same no-animation
        // path as openFilters.
        tap(list.findViewById(R.id.tv_confirm_searchFilterFrag));
        list.dl.closeDrawer(Gravity.RIGHT, false);
        settle(1);
        draw(list);
    }

    @Test
    public void theHomePopupOpensTheOlderBrandListWhosePriceFilterAndTagsNarrowIt() {
        SearchListActivity list = openThePopupsList();
        View root = list.getWindow().getDecorView();
        // Before any filter, the popup's list holds one brand's products and none of another
        // brand's.
        assertNotNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
        assertNull(text(root, "Rosa Velvet Lipstick Red"));

        openFilters(list);
        assertNotNull(text(list.filterFrag.rv, "On promotion"));
        // The price row is looked up inside filterFrag.rv, so it must already be bound; isShown
        // and a non-null hint check that it is on screen as a user sees it.
        EditText max = list.filterFrag.rv.findViewById(R.id.et_maxPrice_searchPriceRangeItem);
        assertTrue(max.isShown() && max.getHint() != null);
        // With 340 as the top price, the assertions below expect the cleanser to fall within it
        // and the lotion to fall above it.
        max.setText("340");
        confirmFilters(list);
        assertNotNull(text(root, "Herb Lab Green Tea Cleanser"));
        assertNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));

        // with the price cleared, a brand's tag and "On promotion": Aqua Pure's product on promotion
        openFilters(list);
        // The EditText found earlier is cleared again, which relies on filterFrag.rv still holding
        // that same view after the drawer is reopened.
        max.setText("");
        // The tag's text has no listener, so its parent is tapped; "On promotion" is picked the
        // same way below.
        tap((View) text(list.filterFrag.rv, "Aqua Pure").getParent());
        tap((View) text(list.filterFrag.rv, "On promotion").getParent());
        confirmFilters(list);
        // Only the brand's product that is also on promotion shows; the same brand's product
        // without a promotion is left out.
        assertNotNull(text(root, "Aqua Pure Hydra Cream 50ml"));
        assertNull(text(root, "Aqua Pure Night Cream 50ml"));
    }

    @Test
    public void theOlderListsBrandAndFunctionPickersFilterIt() {
        SearchListActivity list = openThePopupsList();
        View root = list.getWindow().getDecorView();
        // the brand section's "View all" opens the brand picker: Lumi Skin picked and confirmed
        openFilters(list);
        // brandIndex + 2 is the adapter position of the brand section's "View all" row, and the
        // third argument picks that view inside the row.
        tap(list.filterFrag.rv, list.filterFrag.brandIndex + 2, R.id.tvp_viewAll_searchFilterViewAllItem);
        settle(1);
        tap((View) text(list.brandFrag.rv, "Lumi Skin").getParent());
        // The picker's toolbar button confirms the pick, and the drawer's own confirm follows to
        // apply it to the list.
        tap(list.brandFrag.rootView.findViewById(R.id.tvp_right_commonToolBar));
        settle(1);
        confirmFilters(list);
        assertNotNull(text(root, "Lumi Gentle Foam Cleanser 100ml"));
        assertNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));

        // the function section's arrow shows its "View all", which opens the function picker: Brightening
        openFilters(list);
        // The function section's "View all" only appears after its title arrow at efficacyIndex is
        // tapped, so this tap must come before the one at efficacyIndex + 2.
        tap(list.filterFrag.rv, list.filterFrag.efficacyIndex, R.id.tvp_more_searchCateGoryTitleItem);
        tap(list.filterFrag.rv, list.filterFrag.efficacyIndex + 2, R.id.tvp_viewAll_searchFilterViewAllItem);
        settle(1);
        tap((View) text(list.efficacyFrag.rv, "Brightening").getParent());
        tap(list.efficacyFrag.rootView.findViewById(R.id.tvp_right_commonToolBar));
        settle(1);
        confirmFilters(list);
        // The brightening serum is listed, and the cleanser that the brand pick showed is gone.
        assertNotNull(text(root, "Lumi Brightening Serum 30ml"));
        assertNull(text(root, "Lumi Gentle Foam Cleanser 100ml"));
    }
}
