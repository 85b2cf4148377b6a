/*
 * Controls PayAcy's payment WebView: its loading views, its progress and where each requested URL
 * goes. Non-http URLs go to other apps. http URLs go to an in-app screen when DeepLinkUtils maps
 * one, and are loaded in the page otherwise. Starting another screen sets pendingFlag, and the
 * next page load that reaches 100 calls handleBack once and clears the flag.
 */
package app.pay.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.lannenix.lannenix.activity.pay.PayAcy;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.WebViewCallback;
import app.ui.util.MessageBuilders;

public class PayWebViewClient extends WebViewCallback {
    public final PayAcy activity;

    public PayWebViewClient(PayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        PayAcy.setViewStates(this.activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int i2) {
        if (!(this.activity.webView == null || this.activity.pb_loading.getVisibility() != View.VISIBLE)) {
            this.activity.pb_loading.setProgress(i2);
            if (i2 >= 85) {
                PayAcy.setViewStates(this.activity, View.VISIBLE, View.GONE, View.GONE);
            }
        }
        // This check runs even when the progress bar is hidden, so a finished load still consumes
        // pendingFlag.
        if (i2 == 100) {
            PayAcy payAcy = this.activity;
            if (payAcy.pendingFlag) {
                payAcy.handleBack();
                this.activity.pendingFlag = false;
            }
        }
    }

    @Override
    public void onDismissed() {
        PayAcy.setViewStates(this.activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onUrlLoaded(WebView webView, String str) {
        // Blank URLs are ignored.
        if (!AppUtils.isNotBlank(str)) {
            return;
        }
        if (!str.startsWith("http")) {
            if (str.startsWith("intent:")) {
                Intent parsed = null;
                try {
                    // After parsing, the BROWSABLE category is added and component and selector
                    // are cleared. The intent can then resolve only to activities that accept
                    // browsable links, not to a named component.
                    parsed = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                    parsed.addCategory(Intent.CATEGORY_BROWSABLE);
                    parsed.setComponent(null);
                    parsed.setSelector(null);
                    this.activity.startActivity(parsed);
                    this.activity.pendingFlag = true;
                    return;
                } catch (Exception e2) {
                    // the target app is missing: open its store page instead
                    String pkg = parsed != null ? parsed.getPackage() : null;
                    if (pkg != null) {
                        str = MessageBuilders.newBuilder("market://details?id=").append(pkg).toString();
                    }
                    e2.printStackTrace();
                }
            }
            try {
                // A non-http URL is opened with a view intent. If that fails too, it falls through
                // to buildIntentForUrl and finally loadUrl.
                this.activity.startActivity(AppUtils.viewIntent(Uri.parse(str)));
                this.activity.pendingFlag = true;
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // http URLs, and non-http ones that could not be opened, reach this point.
        Intent buildIntentForUrl = DeepLinkUtils.buildIntentForUrl(this.activity, str);
        if (buildIntentForUrl != null) {
            this.activity.startActivity(buildIntentForUrl);
            this.activity.pendingFlag = true;
        } else {
            webView.loadUrl(str);
        }
    }
}
