/*
 * Checks the equality BottomNavButton keeps by parsing one-button payloads through Gson into
 * BottomNavBean and comparing the first button of each: a different title leaves two buttons
 * equal, while a different id or update time does not.
 */
package com.lannenix.lannenix.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity rebuilds its bottom tabs only when a served button differs from the one it shows. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavBeanTest {

    private static BottomNavButton button(String id, long updated, String title) {
        // The payload holds a single entry in the button array, so get(0) below always has an
        // element to return.
        String json = "{\"button\":[{\"id\":\"" + id + "\",\"last_update_time\":" + updated
                + ",\"title\":\"" + title + "\",\"url\":\"/m\"}]}";
        return new Gson().fromJson(json, BottomNavBean.class).getButton().get(0);
    }

    @Test
    public void aButtonChangesOnlyWithItsIdOrUpdateTime() {
        assertEquals(button("1", 100, "Home"), button("1", 100, "Shop"));
        assertNotEquals(button("1", 100, "Home"), button("1", 101, "Home"));
        assertNotEquals(button("1", 100, "Home"), button("2", 100, "Home"));
    }
}
