/*
 * Connects the Solvilix payment web view to its activity through setLoadState. Load callbacks set
 * a fixed three-part state, progress moves the bar, and a page that finishes loading on a
 * responsebackapp URL ends the flow according to its title. Success and failure both lead to one
 * of two screens, chosen by activity.path: the order detail screen or the pay result screen.
 * Navigation keeps http and https links in the view and opens any other scheme as an external
 * intent.
 */
package app.pay.client;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lannenix.lannenix.activity.pay.SolvilixPayAcy;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

import app.display.AppUtils;
import app.ui.listener2.WebViewCallback;

public class SolvilixPayWebClient extends WebViewCallback {
    public final SolvilixPayAcy activity;

    public SolvilixPayWebClient(SolvilixPayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        SolvilixPayAcy.setLoadState(activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        if (activity.webView != null) {
            if (activity.pb_loading.getVisibility() == View.VISIBLE) {
                activity.pb_loading.setProgress(newStatus);
                // At 85 or more, the state switches to VISIBLE, GONE, GONE before the load
                // completes.
                if (newStatus >= 85) {
                    SolvilixPayAcy.setLoadState(activity, View.VISIBLE, View.GONE, View.GONE);
                }
            }
            if (newStatus == 100) {
                String url = activity.webView.getUrl();
                if (AppUtils.isNotBlank(url)) {
                    // Only a URL containing responsebackapp carries an outcome. Its page title
                    // picks the branch, and any title other than "success" or "fail" matches no
                    // case, so nothing happens.
                    if (url.contains("responsebackapp")) {
                        String title = activity.webView.getTitle();
                        switch (title) {
                            case "success":
                                // When path is path_b_d, both outcomes open the order detail
                                // screen for orderId and close this screen. Otherwise, the pay
                                // result screen gets 2 for success or 3 for fail, along with
                                // payType, orderId, money, cashBack and submitTip.
                                if (TextUtils.equals(activity.path, "path_b_d")) {
                                    activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
                                    activity.finish();
                                } else {
                                    AppUtils.startPayResultWithCashBack(activity, 2, activity.payType, activity.orderId, activity.money, activity.cashBack,activity.submitTip);
                                }
                                break;
                            case "fail":
                                if (TextUtils.equals(activity.path, "path_b_d")) {
                                    activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
                                    activity.finish();
                                } else {
                                    AppUtils.startPayResultWithCashBack(activity, 3, activity.payType, activity.orderId, activity.money, activity.cashBack,activity.submitTip);
                                }
                                break;
                        }
                    }
                } else {
                    // A blank URL at completion is only logged.
                    AppUtils.logJsonError("SolvilixPayAcy", "onProgressChanged=100", url);
                }
            }
        }
    }


    @Override
    public void onDismissed() {
        SolvilixPayAcy.setLoadState(activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onUrlLoaded(WebView view, String url) {
        if (AppUtils.isNotBlank(url)) {
            // The prefix check covers both http and https, and those pages load in place.
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                // 处理自定义scheme链接
                try {
                    // URI_INTENT_SCHEME parses both intent: syntax and plain custom-scheme URIs
                    // into an Intent.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // Adding BROWSABLE and clearing the component and selector makes the
                        // intent resolve only to activities that accept browsable links, not to a
                        // component named inside the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP start the target in its own
                        // task. Any parse error or launch error is swallowed, and the page stays
                        // where it is.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
