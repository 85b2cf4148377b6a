package com.lannenix.lannenix.search;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.deeplink.DeepLinkUtils;

/** The product lists: list3.php with its price sort and filter drawer, and the older list2.php list that server blocks open. */
public class ProductListJobsTest extends BackendTest {

    @Test
    public void thePriceTabSortsTheListUpThenDown() {
        HashMap<String, String> query = new HashMap<>();
        query.put("title", "cream");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        list.binding.llComplex.performClick();
        settle(1);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Herb Lab Calming Cream"));
        list.binding.llComplex.performClick();
        settle(1);
        assertNotNull(text(list.binding.rvProduct.getChildAt(0), "Aqua Pure Night Cream 50ml"));
    }

    @Test
    public void aBrandPickedInTheFilterDrawerNarrowsTheList() {
        HashMap<String, String> query = new HashMap<>();
        query.put("title", "cream");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("map", query);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle(2);
        list.binding.llFilterMore.performClick();
        settle(1);
        // Robolectric draws no frames, so the drawer's slide is finished at once
        list.binding.drawerLayout.openDrawer(Gravity.END, false);
        RecyclerView options = list.filterFragment.binding.itemList;
        options.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 900, 4000);
        View option = text(options, "Herb Lab");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        option.performClick();
        settle(1);
        assertNotNull(text(list.binding.rvProduct, "Herb Lab Calming Cream"));
        assertNull(text(list.binding.rvProduct, "Aqua Pure Night Cream 50ml"));
    }

    @Test
    public void aBrandBlockOpensTheOlderListOfThatBrand() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BlocksEntity block = new BlocksEntity();
        block.setAd_type(5);
        block.setTeam_id(4);
        DeepLinkUtils.handleBlockClick(block, host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        settle(2);
        View root = list.getWindow().getDecorView();
        assertNotNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
        assertNull(text(root, "Rosa Velvet Lipstick Red"));
    }
}
