/*
 * Checks the points screen after two score changes, one gain and one loss, are written straight
 * into the backend store for user 1 and that user signs in. The activity is built and settled,
 * then its PointsDetailsFragment tabs are found in the fragment manager. Their line counts are
 * gathered by tab type, and the all-lines tab is kept for the order and row checks.
 */
package com.lannenix.lannenix.newworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;

import android.widget.TextView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.fragment.PointsDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Points: the total and the log, all lines, income and expenses apart. */
public class PointsDetailsActivityTest extends BackendTest {
    @Test
    public void pointsLogByType() {
        Store.User demo = backend.store.userById(1);
        backend.store.addScore(demo, 5, "Daily check-in");
        backend.store.addScore(demo, -25, "Coupon exchanged");
        signIn("demo", "demo1234");
        PointsDetailsActivity points = Robolectric.buildActivity(PointsDetailsActivity.class).setup().get();
        settle(1.5);
        draw(points);
        // each list is its refresh layout's content
        assertNull(text(points.getWindow().getDecorView(), "The content view in SmartRefreshLayout is empty. Do you forget to add it in xml layout file?"));
        assertEquals("100", ((TextView) points.findViewById(R.id.tv_total)).getText().toString());
        // Indexed by each tab's type, so the test expects the types 0, 1 and 2; a type of 3 or
        // more would throw here.
        int[] lines = new int[3];
        PointsDetailsFragment all = null;
        for (androidx.fragment.app.Fragment f : points.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointsDetailsFragment) {
                PointsDetailsFragment tab = (PointsDetailsFragment) f;
                // A tab whose list is still null counts as 0 lines, so a tab that never loaded
                // fails the count below instead of throwing.
                lines[tab.type] = tab.points == null ? 0 : tab.points.size();
                if (tab.type == 0) all = tab;
            }
        }
        assertEquals(2, lines[0]);
        assertEquals(1, lines[1]);
        assertEquals(1, lines[2]);
        // The loss was stored after the check-in yet comes first, so the all-lines list puts the
        // later entry at the top.
        assertEquals("Coupon exchanged", all.points.get(0).getDetail());
        // each line is one row of the list, so both show on the screen
        assertEquals(2, all.rv.getChildCount());
    }
}
