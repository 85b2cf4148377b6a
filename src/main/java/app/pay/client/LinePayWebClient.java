/*
 * Connects the web view of the LINE Pay payment screen to its activity. Load callbacks set a fixed
 * three-part visibility state, and progress updates move the activity's progress bar. When a page
 * finishes loading, its URL and title can end the payment with result code 2 or 3. Navigation
 * sends intent links to the activity and sends the LINE store page to the activity only when LINE
 * is missing. Any other URL loads in the same view.
 */
package app.pay.client;

import android.view.View;
import android.webkit.WebView;

import com.lannenix.lannenix.activity.pay.LinePayAcy;

import app.display.AppUtils;
import app.ui.listener2.WebViewCallback;
import app.ui.toast.ToastUtils;

public class LinePayWebClient extends WebViewCallback {
    public final LinePayAcy activity;

    public LinePayWebClient(LinePayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        LinePayAcy.setLoadingVisibility(activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        if (activity.webView != null) {
            if (activity.pb_loading.getVisibility() == View.VISIBLE) {
                activity.pb_loading.setProgress(newStatus);
                // Once progress reaches 85, the view switches to VISIBLE, GONE, GONE early. A
                // value of 86 switches it, while 70 only updates the bar.
                if (newStatus >= 85) {
                    LinePayAcy.setLoadingVisibility(activity, View.VISIBLE, View.GONE, View.GONE);
                }
            }
            // The outcome is read only at exactly 100. On a page_confirm URL, the title "success"
            // gives 2 and "fail" gives 3. A page_cancel URL gives 3. A confirm page with any other
            // title keeps the screen open.
            if (newStatus == 100) {
                String url = activity.webView.getUrl();
                if (AppUtils.isNotBlank(url)) {
                    if (url.contains("page_confirm")) {
                        String title = activity.webView.getTitle();
                        if (AppUtils.isStringEqual(title, "success")) {
                            LinePayAcy.finishPayment(activity, 2);
                        } else if (AppUtils.isStringEqual(title, "fail")) {
                            LinePayAcy.finishPayment(activity, 3);
                        }
                    } else if (url.contains("page_cancel")) {
                        LinePayAcy.finishPayment(activity, 3);
                    }
                } else {
                    // A blank URL is logged instead of ending the payment.
                    AppUtils.logJsonError("PayOnlineLinePayActivity", "onProgressChanged=100", url);
                }
            }
        }
    }

    @Override
    public void onDismissed() {
        LinePayAcy.setLoadingVisibility(activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onUrlLoaded(WebView view, String url) {
        if (url != null) {
            // Links with the intent: scheme go to the activity rather than to the web view.
            if (url.startsWith("intent:")) {
                LinePayAcy.handleUrlLoading(activity, url);
            } else if (AppUtils.isStringEqual(url, "market://details?id=jp.naver.line.android")) {
                // An installed app only triggers a toast, so neither the store nor the view
                // navigates.
                if (AppUtils.isPackageInstalled("jp.naver.line.android")) {
                    ToastUtils.INSTANCE.showToast(activity, "You have install Line!");
                } else {
                    LinePayAcy.handleUrlLoading(activity, url);
                }
            } else {
                // Any other non-null URL stays in this view, and a null URL does nothing.
                view.loadUrl(url);
            }
        }
    }
}
