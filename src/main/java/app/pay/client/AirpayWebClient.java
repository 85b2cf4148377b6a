/*
 * Connects the web view of the AirPay payment screen to its activity. Load start and load end each
 * set a fixed three-part visibility state, and progress updates move the activity's progress bar.
 * When a page finishes loading, its URL and title can end the payment. Requests to navigate are
 * split three ways: intent links go to the activity, the AirPay store page goes to the activity
 * only when the app is not installed, and any other URL loads in the same view. The activity's
 * webView and pb_loading fields are read directly.
 */
package app.pay.client;

import android.view.View;
import android.webkit.WebView;

import com.lannenix.lannenix.activity.pay.AirpayAcy;

import app.display.AppUtils;
import app.ui.listener2.WebViewCallback;
import app.ui.toast.ToastUtils;

public class AirpayWebClient extends WebViewCallback {
    public final AirpayAcy activity;

    public AirpayWebClient(AirpayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        AirpayAcy.setLoadingVisibility(activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        if (activity.webView != null) {
            if (activity.pb_loading.getVisibility() == View.VISIBLE) {
                activity.pb_loading.setProgress(newStatus);
                // Once progress reaches 85, the state switches to VISIBLE, GONE, GONE before the
                // page is done. A value of 90 triggers the switch, while 80 only moves the bar.
                if (newStatus >= 85) {
                    AirpayAcy.setLoadingVisibility(activity, View.VISIBLE, View.GONE, View.GONE);
                }
            }
            // The outcome is checked only at exactly 100. A page_confirm URL titled "success"
            // finishes with code 2, a page_confirm URL titled "fail" finishes with 3, and a
            // page_cancel URL finishes with 3. A confirm page with any other title leaves the
            // screen open.
            if (newStatus == 100) {
                String url = activity.webView.getUrl();
                if (AppUtils.isNotBlank(url)) {
                    if (url.contains("page_confirm")) {
                        String title = activity.webView.getTitle();
                        if (AppUtils.isStringEqual(title, "success")) {
                            AirpayAcy.finishPayment(activity, 2);
                        } else if (AppUtils.isStringEqual(title, "fail")) {
                            AirpayAcy.finishPayment(activity, 3);
                        }
                    } else if (url.contains("page_cancel")) {
                        AirpayAcy.finishPayment(activity, 3);
                    }
                } else {
                    // A blank URL at completion is only logged, and no payment result is sent.
                    AppUtils.logJsonError("PayOnlineAirPayActivity", "onProgressChanged=100", url);
                }
            }
        }
    }

    @Override
    public void onDismissed() {
        AirpayAcy.setLoadingVisibility(activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onUrlLoaded(WebView view, String url) {
        if (url != null) {
            // An intent: link is passed to the activity instead of being loaded as a web page.
            if (url.startsWith("intent:")) {
                AirpayAcy.handleUrlLoading(activity, url);
            } else if (AppUtils.isStringEqual(url, "market://details?id=com.beeasy.airpay")) {
                // When the app is already installed, the user sees only a toast, and the store
                // link is neither opened nor loaded in the view.
                if (AppUtils.isPackageInstalled("com.beeasy.airpay")) {
                    ToastUtils.INSTANCE.showToast(activity, "You have install AirPay!");
                } else {
                    AirpayAcy.handleUrlLoading(activity, url);
                }
            } else {
                // Any other non-null URL loads in the same view. A null URL is ignored.
                view.loadUrl(url);
            }
        }
    }
}
