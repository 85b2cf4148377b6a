package com.lannenix.lannenix;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.activity.ProductDetailAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed: the products whose pages were opened, the last one first. */
public class RecentlyViewActivityTest extends BackendTest {

    @Test
    public void theProductsOpenedAreListedLastFirst() {
        for (int id : new int[]{8, 3, 8}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
            Robolectric.buildActivity(ProductDetailAcy.class, intent).setup();
            settle(1);
        }
        RecentlyViewActivity recent = Robolectric.buildActivity(RecentlyViewActivity.class).setup().get();
        settle(1);
        RecyclerView list = recent.findViewById(R.id.rv_recentlyViewAcy);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertNotNull(text(list.getChildAt(0), "Herb Lab Aloe Body Lotion 250ml"));
        assertNotNull(text(list.getChildAt(1), "Aqua Pure Hydra Cream 50ml"));
    }
}
