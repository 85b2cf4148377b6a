/*
 * Covers the surprise box game around the daily check-in. Each test checks in by tapping the first
 * calendar row of SignInAcy, which brings up a SurpriseBoxDialogFragment. The task list, opened
 * with newIntent and id "1", is then read for its rows, counts and links. Opening the box is
 * traced into the user's score and the prize dialog held in
 * SurpriseGiftBoxDialogFragment.instance. Giving the box up goes through a NewAlertDialogFragment
 * and must leave it marked opened. Each of the two dialogs' static instances is expected to be
 * null once it is closed.
 */
package com.lannenix.lannenix.newworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.newworld.dialog.NewAlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The lucky game: checking in wins a surprise box, opening it gives points, giving it up loses it; the task list counts what is done and opens a task. */
public class TaskListActivityTest extends BackendTest {
    @Test
    public void surpriseBoxFromCheckInAndTasks() {
        signIn("demo", "demo1234");
        SignInAcy checkIn = Robolectric.buildActivity(SignInAcy.class).setup().get();
        settle(1);
        tap(checkIn.rv, 0, R.id.tv_signIn_signInCalendarItem);
        settle(1);

        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class,
                TaskListActivity.newIntent(RuntimeEnvironment.getApplication(), "1", null)).setup().get();
        settle(1);
        // Two tasks, and the first counts the check-in just done, so its done number is 1.
        assertEquals(2, tasks.fragment.taskList.size());
        assertEquals(1, tasks.fragment.taskList.get(0).getDo_num());
        assertTrue(tasks.fragment.tvRemainTimes.getText().toString().contains("1"));

        // The box dialog lives in the check-in screen's fragment manager, not the task list's,
        // because the check-in won it.
        SurpriseBoxDialogFragment box = (SurpriseBoxDialogFragment) checkIn.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SurpriseBoxDialogFragment).findFirst().get();
        tap(box.tvConfirm);
        settle(1);
        // User 1 reaches 135 points once the box is opened, and the prize dialog shows the 10 that
        // the box gave.
        assertEquals(135, backend.store.userById(1).score);
        // the prize shows until the user closes it
        assertEquals("+ 10 Point", SurpriseGiftBoxDialogFragment.instance.tvAddPoint.getText().toString());
        tap(SurpriseGiftBoxDialogFragment.instance.ivClose);
        settle(0.2);
        assertNull(SurpriseGiftBoxDialogFragment.instance);
    }

    @Test
    public void checkInTaskOpensCheckInAndAGivenUpBoxIsGone() {
        signIn("mali", "mali1234");
        int score = backend.store.userById(2).score;
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class,
                TaskListActivity.newIntent(RuntimeEnvironment.getApplication(), "1", null)).setup().get();
        settle(1);
        assertEquals(View.GONE, tasks.fragment.msv.getVisibility());
        draw(tasks);
        // the task rows are drawn as they come, before any scroll
        assertEquals(2, tasks.fragment.rvTask.getChildCount());
        // the game is on: Play now opens it
        tap(tasks.fragment.tvPlayGame);
        // Intents come off the queue in start order, so the game's web page is taken before the
        // check-in screen started by the task row.
        Intent game = shadowOf(tasks).getNextStartedActivity();
        assertEquals(CommonWebViewAcy.class.getName(), game.getComponent().getClassName());
        assertEquals("https://www.shop.example/lucky_game?id=1", game.getStringExtra("url"));
        tap(tasks.fragment.rvTask, 0, R.id.tv_task_status);
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(SignInAcy.class.getName(), next.getComponent().getClassName());

        SignInAcy checkIn = Robolectric.buildActivity(SignInAcy.class, next).setup().get();
        settle(1);
        tap(checkIn.rv, 0, R.id.tv_signIn_signInCalendarItem);
        settle(1);
        // Kept in a local before closing, because the static instance is cleared once the box is
        // given up.
        SurpriseBoxDialogFragment box = SurpriseBoxDialogFragment.instance;
        tap(box.ivClose);
        settle(0.2);
        // Closing asks for confirmation in a child NewAlertDialogFragment, and tapping its cancel
        // gives the box up.
        tap(((NewAlertDialogFragment) box.getChildFragmentManager().getFragments().get(0)).tvCancel);
        settle(1);
        // Every box of user 2 must carry opened, so a given-up box cannot be opened later; the
        // score may rise by 5 in all and no more.
        assertTrue(backend.store.surpriseBoxes.values().stream().filter(b -> b.get("user_id").getAsInt() == 2).allMatch(b -> b.has("opened")));
        assertEquals(score + 5, backend.store.userById(2).score);
        assertNull(SurpriseBoxDialogFragment.instance);
    }
}
