package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily check-in: the calendar the stand-in serves, checking in once a day, and the surprise box it brings. */
public class SignInAcyTest extends BackendTest {
    @Test
    public void checkInOncePerDay() {
        signIn("demo", "demo1234");
        SignInAcy checkIn = Robolectric.buildActivity(SignInAcy.class).setup().get();
        settle(1);
        checkIn.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        checkIn.rv.layout(0, 0, 1080, 4000);
        View signButton = checkIn.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_signIn_signInCalendarItem);
        signButton.performClick();
        settle(1);
        assertEquals(125, backend.store.userById(1).score);
        assertTrue(checkIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SurpriseBoxDialogFragment));

        checkIn.rv.layout(0, 0, 1080, 4000);
        checkIn.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_signIn_signInCalendarItem).performClick();
        settle(1);
        assertEquals(125, backend.store.userById(1).score);
    }
}
