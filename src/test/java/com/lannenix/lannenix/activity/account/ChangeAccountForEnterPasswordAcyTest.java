/*
 * Walks a signed-in user through changing the phone number. The profile's row at position 3 opens
 * the password screen, where a wrong password shows an error toast. The right password opens the
 * new-number screen, and a code requested for that number confirms the change on the backend. Each
 * screen is built from the intent the previous one started, and the sleeps keep the taps further
 * apart than the app's half-second guard.
 */
package com.lannenix.lannenix.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Changing the phone number: the profile's phone row, the password check, a code sent to the new number, the change. */
public class ChangeAccountForEnterPasswordAcyTest extends BackendTest {
    @Test
    public void phoneNumberIsChanged() throws InterruptedException {
        signIn("demo", "demo1234");
        MyProfileAcy profile = Robolectric.buildActivity(MyProfileAcy.class).setup().get();
        settle(1);
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        tap(profile.rv, 3, R.id.ll_root_myProfileItemRv);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ChangeAccountForEnterPasswordAcy password = Robolectric.buildActivity(ChangeAccountForEnterPasswordAcy.class, intent).setup().get();
        password.et_password.setText("wrong-password");
        tap(password.findViewById(R.id.tv_next_changeAccountForEnterPasswordAcy));
        settle(1);
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());

        // Without this pause, the second Next tap would fall within half a second of the first and
        // be ignored.
        Thread.sleep(600);
        password.et_password.setText("demo1234");
        tap(password.findViewById(R.id.tv_next_changeAccountForEnterPasswordAcy));
        settle(1);
        intent = shadowOf(password).getNextStartedActivity();
        ChangeAccountForEnterNewAccountAcy newAccount = Robolectric.buildActivity(ChangeAccountForEnterNewAccountAcy.class, intent).setup().get();
        newAccount.etp_newAccount.setText("0866666666");
        tap(newAccount.findViewById(R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy));
        settle(1);
        // the app ignores a second screen change within half a second (DeepLinkUtils.lastClickTime): a user is slower
        Thread.sleep(600);
        // The code is read from the backend's codes map under the new number, where requesting it
        // stored it.
        newAccount.etp_verificationCode.setText(backend.store.codes.get("0866666666"));
        tap(newAccount.findViewById(R.id.tv_confirm_changeAccountForEnterNewAccountAcy));
        settle(1);
        Store.User demo = backend.store.userById(1);
        // Success is checked both on the backend record and by the success screen being started.
        assertEquals("0866666666", demo.phone);
        assertEquals(ChangeAccountSuccessfullyAcy.class.getName(), shadowOf(newAccount).getNextStartedActivity().getComponent().getClassName());
    }
}
