/*
 * Routes an incoming link to the screen that should handle it, then closes itself. It reads the
 * launch intent's data URI, or uses a fixed shop address when there is none, and asks
 * DeepLinkUtils for a matching intent. When no mapping exists, web links open in CommonWebViewAcy
 * and anything else opens MainActivity. Targets other than MainActivity get an extra flag. Any
 * exception logs the stack trace and falls back to MainActivity.
 */
package com.lannenix.lannenix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.display.AppUtils;
import a.i.a.callbacks.AppLinkRecorder;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lannenix.lannenix.CommonWebViewAcy;

public class AppLinkAcy extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;

        try {
            boolean defaultFlag = false;
            Intent startIntent = null;
            intent = getIntent();
            Uri data = intent.getData();
            String urlLink;

            if (data == null) {
                urlLink = "https://www.shop.example";
            } else {
                urlLink = data.toString();
                // Only a link that actually arrived in the intent is handed to AppLinkRecorder,
                // which runs when the instance-id task completes; the fallback address is never
                // passed to it.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new AppLinkRecorder(urlLink, intent));
            }

            startIntent = DeepLinkUtils.buildIntentForUrl(this, urlLink);
            if (startIntent == null) {
                if (urlLink != null && urlLink.startsWith("http")) {
                    startIntent = new Intent(this, CommonWebViewAcy.class);
                    startIntent.putExtra("url", urlLink);
                } else {
                    startIntent = new Intent(this, MainActivity.class);
                }
            }

            // getComponent() returns null for an intent with no explicit component, which throws
            // here; the catch then treats the target as not MainActivity.
            try {
                String className = startIntent.getComponent().getShortClassName();
                if (!className.contains("MainActivity")) {
                    defaultFlag = true;
                }
            } catch (Exception ex) {
                defaultFlag = true;
            }

            if (defaultFlag) {
                startIntent.putExtra("IsNeedStartMainAcy", true);
            }
            startActivity(startIntent);
        } catch (Exception ex) {
            String decodedMsg = Log.getStackTraceString(ex);
            AppUtils.logJsonError("AppLinkAcy", "onCreate", decodedMsg);
            startActivity(new Intent(this, MainActivity.class));
        }
        // Reached on both the success and the failure path, so this activity never stays on the
        // back stack.
        finish();
    }
}
