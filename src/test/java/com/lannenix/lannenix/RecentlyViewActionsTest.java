package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.activity.ProductDetailAcy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed: adding a listed product to the cart, and clearing the list. */
public class RecentlyViewActionsTest extends BackendTest {
    static RecentlyViewActivity viewed(int... ids) {
        for (int id : ids) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
            Robolectric.buildActivity(ProductDetailAcy.class, intent).setup();
            settle(1);
        }
        RecentlyViewActivity recent = Robolectric.buildActivity(RecentlyViewActivity.class).setup().get();
        settle(1);
        recent.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recent.rv.layout(0, 0, 1080, 4000);
        return recent;
    }

    @Test
    public void signedInUserAddsAViewedProductToTheCart() {
        signIn("demo", "demo1234");
        RecentlyViewActivity recent = viewed(8, 3);
        RecyclerView.ViewHolder first = recent.rv.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.iv_operate_list1Item).performClick();
        settle(2);
        assertEquals(3, backend.store.userById(1).cart.get(0).get("team_id").getAsInt());
        assertFalse(recent.loadingDialog.isShowing());
    }

    @Test
    public void clearingEmptiesTheList() {
        RecentlyViewActivity recent = viewed(8);
        recent.findViewById(R.id.tvp_right_commonToolBar).performClick();
        settle(0.2);
        recent.warningDialog.tv_ok.performClick();
        assertEquals(2, recent.lsv.getLoadStatus());
        assertFalse(recent.warningDialog.isShowing());
        assertEquals(2, Robolectric.buildActivity(RecentlyViewActivity.class).setup().get().lsv.getLoadStatus());
    }
}
