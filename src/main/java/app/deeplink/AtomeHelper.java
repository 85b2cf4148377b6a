package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * Hand-off to the Atome pay-later app. Plain stand-in for its SDK session: no Atome app and no
 * Atome access token are known on this device, so the callers take the in-app web authorize page;
 * the open calls hand an authorize URI to whatever app on the device views it.
 */
public final class AtomeHelper {

    private AtomeHelper() {
    }

    /** The Atome session token; none here. */
    public static String getAccessToken() {
        return null;
    }

    /** The package of the installed Atome app; none here. */
    public static String getAppPackage() {
        return null;
    }

    public static void openAtomeUrl(String url) {
        openAuthorizeUri(url);
    }

    public static void openAuthorizeUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LannenixApplication.appContext.startActivity(intent);
    }
}
