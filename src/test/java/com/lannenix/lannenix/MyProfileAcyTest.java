/*
 * Checks the profile screen and the screens it opens. Each test creates or picks a user in the
 * backend store, signs in, then drives the activities. Where a test shapes state directly, it
 * edits the user's fields in the store. openProfile builds the profile, waits for its rows and
 * lays them out. It also empties the started-activity queue so later reads see only what the
 * test's own taps start. Screens opened from the profile are rebuilt by hand from the intents the
 * profile started, and results are handed back by calling the receiving method directly.
 */
package com.lannenix.lannenix;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lannenix.lannenix.activity.ChangePasswordActivity;
import com.lannenix.lannenix.newworld.activity.SetPasswordActivity;
import com.lannenix.lannenix.newworld.activity.SetUsernameActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.Store;

/** Profile: the rows the stand-in serves, a new user name (once), a first password, a new password, a new photo. */
public class MyProfileAcyTest extends BackendTest {
    /**
     * Taps on rows need laid-out views, so draw runs after the rows have had time to load; the
     * drain loop stops when getNextStartedActivity returns null.
     */
    static MyProfileAcy openProfile() {
        MyProfileAcy profile = Robolectric.buildActivity(MyProfileAcy.class).setup().get();
        settle(1);
        draw(profile);
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        return profile;
    }

    @Test
    public void userNameAndFirstPasswordAreSetFromTheProfile() {
        // The user starts with only a phone number and a password, so the name row still offers
        // setting a name.
        Store.User user = backend.store.newUser("", "0855555555", "", "pass1234");
        signIn("0855555555", "pass1234");
        // an account made by a social sign-in has no password
        user.password = "";
        MyProfileAcy profile = openProfile();
        // Row 1 is the name row and row 5 the password row, as the screens they open below show.
        assertEquals(8, profile.rv.getAdapter().getItemCount());
        tap(profile.rv, 1, R.id.ll_root_myProfileItemRv);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(SetUsernameActivity.class.getName(), intent.getComponent().getClassName());

        SetUsernameActivity setName = Robolectric.buildActivity(SetUsernameActivity.class, intent).setup().get();
        setName.etUsername.setText("Nok");
        tap(setName.findViewById(R.id.tv_confirm));
        settle(0.2);
        // Confirming only shows a check dialog tagged checkSetUsername, and its own confirm is
        // what sends the name.
        DialogFragment check = (DialogFragment) setName.getSupportFragmentManager().findFragmentByTag("checkSetUsername");
        tap(check.getDialog().findViewById(R.id.tv_confirm));
        settle(1);
        assertEquals("Nok", user.username);
        // The name is also handed back in the result intent under "username" for the profile to
        // show.
        assertEquals("Nok", shadowOf(setName).getResultIntent().getStringExtra("username"));

        tap(profile.rv, 5, R.id.ll_root_myProfileItemRv);
        // The password row starts its screen for a result, so its intent is read from the
        // for-result queue rather than the plain one.
        intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        setPassword.etPassword.setText("first123");
        setPassword.etCheckPassword.setText("first123");
        tap(setPassword.findViewById(R.id.tv_confirm));
        settle(1);
        // The stored password was emptied above, so the set-password screen takes a first password
        // with no current one.
        assertEquals("first123", user.password);

        MyProfileAcy again = openProfile();
        tap(again.rv, 1, R.id.ll_root_myProfileItemRv);
        // With a name set, tapping the name row starts nothing, so the name can be set only once.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aNameThatComesBackToARecreatedProfileShowsOnceItHasLoaded() {
        Store.User user = backend.store.newUser("", "0866666666", "", "pass1234");
        signIn("0866666666", "pass1234");
        ActivityController<MyProfileAcy> profile = Robolectric.buildActivity(MyProfileAcy.class).setup();
        settle(1);
        // the name is set while the phone turns: Android makes the profile anew and hands it the name after onStart, before its rows have come
        Bundle saved = new Bundle();
        // Pause, stop, save and destroy mirror the platform tearing the activity down, and the
        // saved bundle seeds the new one.
        profile.pause().stop().saveInstanceState(saved).destroy();
        // The store holds the new name as well, as the set-name screen would have saved it.
        user.username = "Ploy";
        profile = Robolectric.buildActivity(MyProfileAcy.class).create(saved).start();
        // The result is delivered after start and before resume, while the profile's rows have not
        // loaded yet.
        profile.get().onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("username", "Ploy"));
        profile.resume().visible();
        settle(1);
        draw(profile.get());
        // The name must still be in the list once the rows arrive after the result.
        assertNotNull(text(profile.get().rv, "Ploy"));
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        signIn("mali", "mali1234");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The current password is wrong, so the stored password must stay as it was.
        change.etp_password.setText("not-my-password");
        change.etp_newPassword.setText("fresh123");
        change.etp_confirmPassword.setText("fresh123");
        tap(change.findViewById(R.id.tv_submit_changePasswordAcy));
        settle(1);
        Store.User mali = backend.store.userById(2);
        assertEquals("mali1234", mali.password);

        // Only the current password is corrected; the new and confirm fields still hold their
        // earlier text.
        change.etp_password.setText("mali1234");
        tap(change.findViewById(R.id.tv_submit_changePasswordAcy));
        settle(1);
        assertEquals("fresh123", mali.password);
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        signIn("demo", "demo1234");
        MyProfileAcy profile = openProfile();
        // Row 0 is the photo row, which opens the photo chooser dialog.
        tap(profile.rv, 0, R.id.ll_root_myProfileItemRv);
        settle(0.2);
        ChoosePhotoDialogFragment chooser = (ChoosePhotoDialogFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChoosePhotoDialogFragment).findFirst().get();
        tap(chooser.getDialog().findViewById(R.id.ll_camera));
        // The camera choice asks for camera permission, and the album choice below asks for
        // storage permission.
        assertTrue(Arrays.asList(shadowOf(profile).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        tap(chooser.getDialog().findViewById(R.id.ll_album));
        assertTrue(Arrays.asList(shadowOf(profile).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // the photo the album hands back
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The chooser is bypassed by handing the file straight to onPhotoSelected, as the chooser
        // would after a pick.
        profile.onPhotoSelected(null, new java.io.File[]{photo});
        settle(1.5);
        // The stored avatar name carries the user's id, 1 for this user.
        assertEquals(true, backend.store.userById(1).avatar.contains("avatar-1-"));
    }
}
