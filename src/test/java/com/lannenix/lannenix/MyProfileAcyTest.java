package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.activity.ChangePasswordActivity;
import com.lannenix.lannenix.newworld.activity.SetUsernameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Profile: the rows the stand-in serves, a new user name (once), a new password, a new photo. */
public class MyProfileAcyTest extends BackendTest {
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void userNameIsSetOnceFromTheProfile() {
        Store.User user = backend.store.newUser("", "0855555555", "", "pass1234");
        signIn("0855555555", "pass1234");
        MyProfileAcy profile = Robolectric.buildActivity(MyProfileAcy.class).setup().get();
        settle(1);
        assertEquals(7, profile.rv.getAdapter().getItemCount());
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        row(profile.rv, 1).findViewById(R.id.ll_root_myProfileItemRv).performClick();
        settle(0.2);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(SetUsernameActivity.class.getName(), intent.getComponent().getClassName());

        SetUsernameActivity setName = Robolectric.buildActivity(SetUsernameActivity.class, intent).setup().get();
        setName.etUsername.setText("Nok");
        setName.findViewById(R.id.tv_confirm).performClick();
        settle(0.2);
        DialogFragment check = (DialogFragment) setName.getSupportFragmentManager().findFragmentByTag("checkSetUsername");
        check.getDialog().findViewById(R.id.tv_confirm).performClick();
        settle(1);
        assertEquals("Nok", user.username);
        assertEquals("Nok", shadowOf(setName).getResultIntent().getStringExtra("username"));

        MyProfileAcy again = Robolectric.buildActivity(MyProfileAcy.class).setup().get();
        settle(1);
        row(again.rv, 1).findViewById(R.id.ll_root_myProfileItemRv).performClick();
        settle(0.2);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        signIn("mali", "mali1234");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.etp_password.setText("not-my-password");
        change.etp_newPassword.setText("fresh123");
        change.etp_confirmPassword.setText("fresh123");
        change.findViewById(R.id.tv_submit_changePasswordAcy).performClick();
        settle(1);
        Store.User mali = backend.store.userById(2);
        assertEquals("mali1234", mali.password);

        change.etp_password.setText("mali1234");
        change.findViewById(R.id.tv_submit_changePasswordAcy).performClick();
        settle(1);
        assertEquals("fresh123", mali.password);
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        signIn("demo", "demo1234");
        MyProfileAcy profile = Robolectric.buildActivity(MyProfileAcy.class).setup().get();
        settle(1);
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        profile.onPhotoSelected(null, new java.io.File[]{photo});
        settle(1.5);
        assertEquals(true, backend.store.userById(1).avatar.contains("avatar-1-"));
    }
}
