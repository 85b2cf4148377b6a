/*
 * Opens product pages one after another and checks that the recently viewed list orders them
 * newest first. The test also checks that a row opens its product and that the toolbar's left
 * button finishes the list.
 */
package com.lannenix.lannenix;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.activity.ProductDetailAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed: the products whose pages were opened, the last one first; a row opens its product; back closes the list. */
public class RecentlyViewActivityTest extends BackendTest {

    @Test
    public void theProductsOpenedAreListedLastFirst() {
        // Product 8 is opened twice and still takes one row, at the top, with product 3 below it.
        for (int id : new int[]{8, 3, 8}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
            Robolectric.buildActivity(ProductDetailAcy.class, intent).setup();
            settle(1);
        }
        RecentlyViewActivity recent = Robolectric.buildActivity(RecentlyViewActivity.class).setup().get();
        settle(1);
        RecyclerView list = recent.findViewById(R.id.rv_recentlyViewAcy);
        // Rows exist as children only after layout, so the list is drawn before getChildAt.
        draw(recent);
        assertNotNull(text(list.getChildAt(0), "Herb Lab Aloe Body Lotion 250ml"));
        assertNotNull(text(list.getChildAt(1), "Aqua Pure Hydra Cream 50ml"));
        tap(list, 1, R.id.rl_parent_list1Item);
        assertEquals(3, shadowOf(recent).getNextStartedActivity().getIntExtra("id", 0));
        tap(recent.findViewById(R.id.tvp_left_commonToolBar));
        assertTrue(recent.isFinishing());
    }
}
