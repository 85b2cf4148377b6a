/*
 * Checks that a birthday can be set only once. pickAndConfirm opens the birthday screen with a
 * given date and presses confirm, then accepts the confirm dialog. A second call with another date
 * must leave the stored birthday unchanged and show a refusal toast.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Birthday: picked and confirmed once; the shop keeps it and refuses a second change. */
public class SelectBirthdayAcyTest extends BackendTest {
    /**
     * The date goes in through the Birthday extra, and confirm only shows a dialog whose OK sends
     * it.
     */
    static void pickAndConfirm(String birthday) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBirthdayAcy.class).putExtra("Birthday", birthday);
        SelectBirthdayAcy select = Robolectric.buildActivity(SelectBirthdayAcy.class, intent).setup().get();
        tap(select.findViewById(R.id.tv_confirmBirthday_selectBirthdayAcy));
        settle(0.2);
        tap(select.confirmDialog.tv_ok);
        settle(1);
    }

    @Test
    public void birthdayIsSetOnce() {
        signIn("demo", "demo1234");
        pickAndConfirm("1990-05-20");
        assertEquals("1990-05-20", backend.store.userById(1).birthday);

        // A second date sent through the same steps is refused.
        pickAndConfirm("1991-01-01");
        assertEquals("Your birthday is already set", ShadowToast.getTextOfLatestToast());
        assertEquals("1990-05-20", backend.store.userById(1).birthday);
    }
}
