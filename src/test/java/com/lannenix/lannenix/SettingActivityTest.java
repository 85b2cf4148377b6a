/*
 * Checks the settings screen and each screen or system page its rows open. Feedback must reach the
 * backend's reports, and an empty one must not. A chosen language is stored in preferences and
 * sent with requests, and it is reset in a finally so later tests see English. The update tests
 * edit the shared store's app_release in place and restore its keys afterwards. updateNow taps
 * through the update prompt and the mobile-data confirmation, then waits for the download.
 */
package com.lannenix.lannenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannenix.lannenix.activity.AboutActivity;
import com.lannenix.lannenix.activity.FeedbackActivity;
import com.lannenix.lannenix.activity.GetHelpActivity;
import com.lannenix.lannenix.newworld.activity.LanguageActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.display.AppUtils;

/** Settings: feedback reaches the shop; an empty one is refused on the phone. The language, help, about, cache and notification rows. */
public class SettingActivityTest extends BackendTest {
    @Test
    public void feedbackIsSent() {
        signIn("demo", "demo1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.id_feedback));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        tap(feedback.findViewById(R.id.id_feedback_submit_tv));
        settle(1);
        // With nothing typed, no report with content reaches the store.
        assertEquals(0, backend.store.reports.stream().filter(r -> r.has("content")).count());

        ((TextView) feedback.findViewById(R.id.id_feedback_content_tv)).setText("Please add more lipsticks");
        ((TextView) feedback.findViewById(R.id.id_contact_tv)).setText("demo@shop.example");
        tap(feedback.findViewById(R.id.id_feedback_submit_tv));
        settle(1);
        assertEquals("Please add more lipsticks", backend.store.reports.stream().filter(r -> r.has("content"))
                .findFirst().get().get("content").getAsString());
    }

    @Test
    public void chosenLanguageIsKeptAndSent() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.rl_language));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Row 2 of the language list is Chinese, as the stored code and label checked below show.
        tap(language.rv, 2, 0);
        tap(language.findViewById(R.id.tv_confirm));
        try {
            assertTrue(language.isFinishing());
            // The choice is stored under "language" in the "config" preferences, and the common
            // request params send it as zh_CN.
            assertEquals("zh", settings.getSharedPreferences("config", Context.MODE_PRIVATE).getString("language", null));
            assertEquals("zh_CN", AppUtils.getCommonParams().get("lang"));
            SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertEquals("中文", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());
        } finally {
            // The reset runs even when an assertion fails, so later tests still run in English.
            settings.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
            LannenixApplication.updateLocalizedContext();
        }
    }

    @Test
    public void helpAboutCacheAndNotificationRows() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.id_get_help));
        GetHelpActivity help = Robolectric.buildActivity(GetHelpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        settle(1);
        LinearLayout articles = help.findViewById(R.id.id_article_layout);
        // The help screen lists two articles, and the second opens the shipping article in the
        // common web view.
        assertEquals(2, articles.getChildCount());
        tap(articles.getChildAt(1).findViewById(R.id.id_article_item_layout));
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(CommonWebViewAcy.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop.example/article.php?p=shipping", page.getStringExtra("url"));

        tap(settings.findViewById(R.id.id_about_lannenix));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        tap(about.findViewById(R.id.tvp_about_aboutAcy));
        // The about link ends with the about article's name as its page parameter.
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").endsWith("/article.php?p=About Lannenix"));

        tap(settings.findViewById(R.id.id_wipe_cache));
        assertEquals(settings.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.rl_notification_setting_settingAcy));
        Intent system = shadowOf(settings).getNextStartedActivity();
        // Opens the system notification settings for this app's package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        assertEquals("com.lannenix.lannenix", system.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /**
     * Opening the check-for-update row shows AppVersionUpdateTipDig, and its update-now button
     * leads to the confirmation handled next.
     */
    static void updateNow(SettingActivity settings) {
        tap(settings.findViewById(R.id.rl_checkForUpdate_settingAcy));
        settle(1);
        tap(((AppVersionUpdateTipDig) ShadowDialog.getLatestDialog()).bt_updateImmediately);
        // off Wi-Fi the app asks first
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle(3);
    }

    @Test
    public void updateIsDownloadedOnceThenInstalled() throws Exception {
        // The release object lives in the store, so edits to it are what the update check sees.
        JsonObject release = backend.store.data.getAsJsonObject("app_release");
        JsonObject before = release.deepCopy();
        String apk = "http://127.0.0.1:" + backend.port() + "/static/lannenix-9.0.0.apk";
        // The expected size is read by fetching the same file from the backend first.
        int size = new java.net.URL(apk).openStream().readAllBytes().length;
        release.addProperty("version_name", "9.0.0");
        // A higher version code makes an update available, and with google_play set to 0 the app
        // fetches the file from apk_url.
        release.addProperty("version_code", 9000);
        release.addProperty("google_play", 0);
        release.addProperty("apk_url", apk);
        release.addProperty("apk_size", size);
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            updateNow(settings);
            File file = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lannenix.apk");
            assertEquals(size, file.length());
            // Installing is started with the package-archive MIME type.
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

            // the downloaded file is installed again, not fetched again
            release.addProperty("apk_url", apk.replace("/static/", "/gone/"));
            updateNow(settings);
            assertEquals(size, file.length());
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        } finally {
            // Each key from the deep copy is written back, so the shared store serves the old
            // release to later tests.
            for (String key : before.keySet()) release.add(key, before.get(key));
        }
    }

    @Test
    public void anUpdateThatArrivesCutShortIsNotKept() throws Exception {
        JsonObject release = backend.store.data.getAsJsonObject("app_release");
        JsonObject before = release.deepCopy();
        String apk = "http://127.0.0.1:" + backend.port() + "/static/lannenix-9.0.0.apk";
        int size = new java.net.URL(apk).openStream().readAllBytes().length;
        release.addProperty("version_name", "9.0.0");
        release.addProperty("version_code", 9000);
        release.addProperty("google_play", 0);
        release.addProperty("apk_url", apk);
        // the download ends before the size the shop announced
        release.addProperty("apk_size", size + 1024);
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            updateNow(settings);
            // A file shorter than the announced size is not kept, and the user sees the network
            // error toast.
            assertFalse(new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lannenix.apk").exists());
            assertEquals(settings.getString(R.string.toast_internet_error), ShadowToast.getTextOfLatestToast());
        } finally {
            for (String key : before.keySet()) release.add(key, before.get(key));
        }
    }
}
