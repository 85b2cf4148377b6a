/*
 * Runs the account flows against the backend. Each flow fills its activity's form fields and taps
 * send so the backend issues a code. It then reads that code back from backend.store.codes, keyed
 * by the phone or e-mail, and submits. Success is judged from DeepLinkUtils.isUserLoggedIn and
 * from what the store holds afterwards: the session's phone, the saved password, the new user's
 * coupon and the inviter's score. The invitation flow starts from an app link activity and the
 * reset flow from the login screen, each followed through the intent it started.
 */
package com.lannenix.lannenix.newworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.deeplink.DeepLinkUtils;
import app.state.GlobalState;
import backend.Store;

/** Sign-up by phone, by e-mail and by invitation, and the forgotten-password reset. */
public class RegisterActivityTest extends BackendTest {
    @Test
    public void signUpByPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.phoneFragment.editPhone.setText("0811112222");
        tap(register.phoneFragment.tvSend);
        // The settle lets the send request reach the backend, so the code is in the store before
        // the next line reads it.
        settle(1);
        register.phoneFragment.editCode.setText(backend.store.codes.get("0811112222"));
        tap(register.findViewById(R.id.tv_register));
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        assertEquals("0811112222", backend.store.sessions.get(GlobalState.sessionId).phone);
    }

    @Test
    public void signUpByEmailNeedsTheRightCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The third child of the segmented tab switches the form to the e-mail fragment.
        tap(register.segmentedTab.getChildAt(2));
        settle(0.2);
        register.emailFragment.editEmail.setText("new@shop.example");
        register.emailFragment.editPassword.setText("secret99");
        tap(register.emailFragment.tvSend);
        settle(1);
        // Picks a code that cannot match: if the stored code is 000000 it types 111111, otherwise
        // 000000, so the first submit must be refused.
        register.emailFragment.editCode.setText("000000".equals(backend.store.codes.get("new@shop.example")) ? "111111" : "000000");
        tap(register.findViewById(R.id.tv_register));
        settle(1);
        // The failed try leaves the user signed out and shows the wrong-code toast; the same form
        // is then reused with the real code.
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast());

        register.emailFragment.editCode.setText(backend.store.codes.get("new@shop.example"));
        tap(register.findViewById(R.id.tv_register));
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        assertEquals("secret99", backend.store.findUser("new@shop.example").password);
    }

    @Test
    public void signUpByInvitationRewardsTheInviter() {
        // the friend's invitation link, opened from outside the app
        android.app.Activity link = Robolectric.buildActivity(com.lannenix.lannenix.activity.AppLinkAcy.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://www.shop.example/invite/reg.php?invite_user_id=1"))).setup().get();
        settle(0.5);
        // The app link activity forwards the invitation as a started intent, which is handed to
        // InviteRegisterActivity so that screen gets the inviter's id.
        Intent intent = org.robolectric.Shadows.shadowOf(link).getNextStartedActivity();
        InviteRegisterActivity invite = Robolectric.buildActivity(InviteRegisterActivity.class, intent).setup().get();
        invite.editPhone.setText("0833334444");
        tap(invite.tvSend);
        settle(1);
        invite.editCode.setText(backend.store.codes.get("0833334444"));
        tap(invite.findViewById(R.id.btn_register));
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        Store.User user = backend.store.findUser("0833334444");
        // The new user gets one coupon and the inviter, user 1, ends at 170 points; the reward
        // dialog is also expected on the invitation screen.
        assertEquals(1, user.coupons.size());
        assertEquals(170, backend.store.userById(1).score);
        assertTrue(invite.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog));
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget_password));
        settle(0.2);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        forget.editPhoneEmail.setText("mali@shop.example");
        tap(forget.findViewById(R.id.tv_send));
        settle(1);
        forget.editCode.setText(backend.store.codes.get("mali@shop.example"));
        forget.editNewPassword.setText("newpass1");
        tap(forget.findViewById(R.id.tv_submit));
        settle(1);
        // findUser is given the name here, while the other tests pass it a phone or an e-mail.
        assertEquals("newpass1", backend.store.findUser("mali").password);
        // Signing in with the new password shows the reset reached the login check as well.
        signIn("mali", "newpass1");
        assertTrue(DeepLinkUtils.isUserLoggedIn());
    }
}
