/*
 * Signs in and out against the test backend and checks the result on both sides. On the app side
 * it reads DeepLinkUtils.isUserLoggedIn. On the backend side it reads the store's sessions, keyed
 * by GlobalState.sessionId. The cases are a password, a captcha after repeated failures, an SMS
 * code, a social token, and the answers from the Facebook and LINE screens. Sign-out is done from
 * SettingActivity. An expired session sends the user to LoginActivity and back to the screen they
 * left.
 */
package com.lannenix.lannenix.newworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SettingActivity;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.deeplink.DeepLinkUtils;
import app.state.GlobalState;

/** Sign-in: password, SMS code, Facebook and LINE through their stand-ins, and sign-out. */
public class LoginActivityTest extends BackendTest {
    @Test
    public void passwordSignInAndSignOut() {
        signIn("demo", "demo1234");
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        // The session id the app holds maps to demo in the store.
        assertEquals("demo", backend.store.sessions.get(GlobalState.sessionId).username);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.id_signup_tv));
        settle(0.5);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                settings.getSupportFragmentManager().getFragments().get(0);
        tap(confirm.getDialog().findViewById(R.id.tv_neutral));
        settle(1);
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        // Sign-out also removes the session from the backend.
        assertNull(backend.store.sessions.get(GlobalState.sessionId));
    }

    @Test
    public void expiredSignInComesBackToTheScreenItLeft() {
        signIn("demo", "demo1234");
        // A changed secret and an empty session table make the app's next request find itself
        // signed out.
        backend.store.userById(1).secret = "signed-out-elsewhere";
        backend.store.sessions.clear();
        android.app.Activity editor = Robolectric.buildActivity(com.lannenix.lannenix.activity.AddressEditActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lannenix.lannenix.activity.AddressEditActivity.class).putExtra("id", 1)).setup().get();
        settle(1);
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        Intent again = shadowOf(editor).getNextStartedActivity();
        // Other started screens are skipped until the LoginActivity intent turns up.
        while (again != null && !LoginActivity.class.getName().equals(again.getComponent().getClassName())) {
            again = shadowOf(editor).getNextStartedActivity();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        login.passwordLoginFragment.editAccount.setText("demo");
        login.passwordLoginFragment.editPassword.setText("demo1234");
        tap(login.tvLogin);
        settle(1);
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(com.lannenix.lannenix.activity.AddressEditActivity.class.getName(), back.getComponent().getClassName());
        // After signing in again, the user is sent back to the address editor with its extra id 1
        // intact.
        assertEquals(1, back.getIntExtra("id", 0));
    }

    @Test
    public void wrongPasswordIsRefused() {
        signIn("demo", "wrong-password");
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captchaAfterThreeWrongPasswords() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordLoginFragment.editAccount.setText("mali");
        login.passwordLoginFragment.editPassword.setText("wrong-password");
        // Each failed try is a separate request; after these four the captcha is up, and its toast
        // is the latest.
        for (int i = 0; i < 4; i++) {
            tap(login.tvLogin);
            settle(1);
        }
        assertTrue(login.passwordLoginFragment.captchaShown);
        assertEquals("Please enter the code in the picture", ShadowToast.getTextOfLatestToast());

        login.passwordLoginFragment.editPassword.setText("mali1234");
        tap(login.tvLogin);
        settle(1);
        // With the captcha showing, even the right password is refused while the code field is
        // empty.
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        // the picture the captcha view shows (Fresco does not fetch under Robolectric)
        new java.net.URL(DeepLinkUtils.appendSessionId("captcha.php")).openStream().close();
        // Fetching the picture makes the backend store its code under "captcha:" plus the session
        // id, which the test types in.
        login.passwordLoginFragment.editCode.setText(backend.store.codes.get("captcha:" + GlobalState.sessionId));
        tap(login.tvLogin);
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
    }

    @Test
    public void smsCodeSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Child 2 of the segmented tab switches to SMS sign-in.
        tap(login.segmentedTab.getChildAt(2));
        settle(0.2);
        login.smsLoginFragment.editPhone.setText("0898765432");
        tap(login.smsLoginFragment.tvSend);
        settle(1);
        // The backend keeps the code sent under the phone number; the session check below shows
        // this number signs in as mali.
        login.smsLoginFragment.editCode.setText(backend.store.codes.get("0898765432"));
        tap(login.tvLogin);
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        assertEquals("mali", backend.store.sessions.get(GlobalState.sessionId).username);
    }

    @Test
    public void lineAnswerIsHandled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_line_login));
        settle(0.2);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(LineAuthenticationActivity.class.getName(), started.getComponent().getClassName());
        Activity line = Robolectric.buildActivity(LineAuthenticationActivity.class, started).setup().get();
        // The LINE screen's result is handed to onActivityResult by hand, and the user stays
        // signed out on the sign-in screen.
        login.onActivityResult(1, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        settle(0.5);
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void socialTokenSignsInTheSameAccountEachTime() {
        // what the Facebook or LINE answer hands on when it succeeds (their stand-ins never do)
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginWithThirdParty("Line", "line-token-1");
        settle(1);
        assertTrue(DeepLinkUtils.isUserLoggedIn());
        backend.Store.User user = backend.store.sessions.get(GlobalState.sessionId);
        int accounts = backend.store.users.size();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.loginWithThirdParty("Line", "line-token-1");
        settle(1);
        // The same token a second time gives the same store user and creates no new account.
        assertEquals(user, backend.store.sessions.get(GlobalState.sessionId));
        assertEquals(accounts, backend.store.users.size());
    }

    @Test
    public void facebookAnswerIsHandled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_fackbook_login));
        settle(0.2);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The Facebook SDK opens its own com.facebook activity for a result, whose request code is
        // reused below.
        assertTrue(started.intent.getComponent().getClassName().startsWith("com.facebook."));
        // the user closes Facebook's screen: the app stays on its sign-in screen, signed out
        login.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, new Intent());
        settle(0.5);
        assertFalse(DeepLinkUtils.isUserLoggedIn());
        assertFalse(login.isFinishing());
    }
}
