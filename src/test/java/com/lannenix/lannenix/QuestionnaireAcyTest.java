/*
 * Checks where the questionnaire deep link leads. DeepLinkUtils resolves the same link to the
 * login screen for a guest. After signing in, it resolves to QuestionnaireAcy, whose web view
 * loads a page under ApiConfig.urlPrefix.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.newworld.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;

/** The questionnaire: its link opens the shop's questionnaire page for a signed-in user, the login screen for a guest. */
public class QuestionnaireAcyTest extends BackendTest {
    @Test
    public void questionnaireLinkOpensThePage() {
        String link = "https://www.shop.example/m/questionnaire.php";
        // No one is signed in yet, so the link resolves to the login screen.
        assertEquals(LoginActivity.class.getName(),
                DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), link).getComponent().getClassName());

        signIn("demo", "demo1234");
        Intent open = DeepLinkUtils.buildIntentForUrl(RuntimeEnvironment.getApplication(), link);
        QuestionnaireAcy questionnaire = Robolectric.buildActivity(QuestionnaireAcy.class, open).setup().get();
        draw(questionnaire);
        // startsWith allows parameters appended to the page address.
        assertTrue(shadowOf(questionnaire.webView).getLastLoadedUrl().startsWith(ApiConfig.urlPrefix + "/event/questionnaire.php"));
    }
}
