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

/** The product lists: list3.php with its price and "Relevance" sorts and filter drawer, and the older list2.php list that the home popup opens, with its price filter. */
public class ProductListJobsTest extends BackendTest {

    @Test
    public void thePriceTabSortsTheListUpThenDown() {
        HashMap<String, String> query = new HashMap<>();
        query.put("title", "cream");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        tap(list.binding.llComplex);
        settle(1);
        draw(list);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Herb Lab Calming Cream"));
        tap(list.binding.llComplex);
        settle(1);
        draw(list);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Aqua Pure Night Cream 50ml"));

        // the "Relevance" tab's menu: high to low
        tap(list.binding.llFilter);
        assertTrue(list.sortPopup.isShowing());
        tap(list.sortPopup.getBinding().list, 1, 0);
        settle(1);
        draw(list);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Aqua Pure Night Cream 50ml"));
        assertEquals("price_desc", list.orderBy);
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
        assertTrue(((TextView) options.findViewById(R.id.tvp_more_searchCateGoryTitleItem)).getCompoundDrawables()[2].getBounds().width() > 0);
        View option = text(options, "Herb Lab");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        tap(option);
        settle(1);
        assertNotNull(text(list.binding.rvProduct, "Herb Lab Calming Cream"));
        assertNull(text(list.binding.rvProduct, "Aqua Pure Night Cream 50ml"));
    }

    @Test
    public void theHomePopupOpensTheOlderBrandListWhosePriceFilterNarrowsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        MainActivityJobsTest.awaitPopup(main);
        tap(main.sdv_popupAd);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        settle(2);
        draw(list);
        View root = list.getWindow().getDecorView();
        assertNotNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
        assertNull(text(root, "Rosa Velvet Lipstick Red"));

        tap(list.findViewById(R.id.tv_filter_searchListAcy));
        settle(1);
        list.dl.openDrawer(Gravity.RIGHT, false);
        draw(list);
        assertNotNull(text(list.filterFrag.rv, "On promotion"));
        EditText max = list.filterFrag.rv.findViewById(R.id.et_maxPrice_searchPriceRangeItem);
        assertTrue(max.isShown() && max.getHint() != null);
        max.setText("340");
        tap(list.findViewById(R.id.tv_confirm_searchFilterFrag));
        list.dl.closeDrawer(Gravity.RIGHT, false);
        settle(1);
        draw(list);
        assertNotNull(text(root, "Herb Lab Green Tea Cleanser"));
        assertNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
    }
}
