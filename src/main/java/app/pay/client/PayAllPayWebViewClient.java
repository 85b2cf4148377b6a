/*
 * Drives the PayAll web page's loading views and watches its navigations for the payment return.
 * Showing, dismissing and progress updates set three views through setViewStates. A URL containing
 * "responsefont" calls checkPayStatus instead of loading.
 */
package app.pay.client;

import android.view.View;
import android.webkit.WebView;

import com.lannenix.lannenix.activity.pay.PayAllPayAcy;

import app.ui.listener2.WebViewCallback;

public class PayAllPayWebViewClient extends WebViewCallback {
    public final PayAllPayAcy activity;

    public PayAllPayWebViewClient(PayAllPayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        PayAllPayAcy.setViewStates(this.activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int i2) {
        // Progress is applied only while webView exists and the progress bar is visible. From 85
        // on, the second view is set to GONE.
        if (!(this.activity.webView == null || this.activity.pb_loading.getVisibility() != View.VISIBLE)) {
            this.activity.pb_loading.setProgress(i2);
            if (i2 >= 85) {
                PayAllPayAcy.setViewStates(this.activity, View.VISIBLE, View.GONE, View.GONE);
            }
        }
    }

    @Override
    public void onDismissed() {
        PayAllPayAcy.setViewStates(this.activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onUrlLoaded(WebView webView, String str) {
        // A null URL is ignored. Any other URL without "responsefont" is loaded in the same
        // WebView.
        if (str != null) {
            if (str.contains("responsefont")) {
                this.activity.checkPayStatus();
            } else {
                webView.loadUrl(str);
            }
        }
    }
}
