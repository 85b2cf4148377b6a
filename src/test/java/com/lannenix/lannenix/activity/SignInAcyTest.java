/*
 * Checks the daily check-in screen against the test backend. checkIn opens the screen, taps the
 * check-in cell at calendar position 0 and settles, so each test starts with today checked in. In
 * the first test the score rises once, to 125, and a surprise box shows; a second tap leaves the
 * score unchanged. The second test seeds six earlier days so today makes seven, giving 60 points
 * and the streak gift dialog.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** Daily check-in: the calendar the stand-in serves, checking in once a day, the surprise box it brings, the gift of a week in a row. */
public class SignInAcyTest extends BackendTest {
    static SignInAcy checkIn() {
        SignInAcy checkIn = Robolectric.buildActivity(SignInAcy.class).setup().get();
        settle(1);
        tap(checkIn.rv, 0, R.id.tv_signIn_signInCalendarItem);
        settle(1);
        return checkIn;
    }

    @Test
    public void checkInOncePerDay() {
        signIn("demo", "demo1234");
        SignInAcy checkIn = checkIn();
        assertEquals(125, backend.store.userById(1).score);
        assertTrue(checkIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SurpriseBoxDialogFragment));

        // A second tap on the same day awards nothing.
        tap(checkIn.rv, 0, R.id.tv_signIn_signInCalendarItem);
        settle(1);
        assertEquals(125, backend.store.userById(1).score);
    }

    @Test
    public void aWeekInARowBringsTheGift() {
        // Days 1 to 6 before today are stored as ISO date strings, so today's check-in completes
        // seven in a row.
        for (int day = 1; day <= 6; day++) backend.store.userById(2).checkins.add(LocalDate.now().minusDays(day).toString());
        signIn("mali", "mali1234");
        SignInAcy checkIn = checkIn();
        assertEquals(60, backend.store.userById(2).score);
        assertTrue(checkIn.giftDialog.isShowing());
        assertEquals("7 days in a row\n+20 points", checkIn.giftDialog.tv_explain.getText().toString());
        tap(checkIn.giftDialog.findViewById(R.id.tv_close_signInGiftDig));
        assertTrue(!checkIn.giftDialog.isShowing());
    }
}
