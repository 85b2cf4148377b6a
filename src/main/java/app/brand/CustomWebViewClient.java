/*
 * Routes WebView navigation and error events to the owning AppWebView's listener. Every link
 * navigation goes to the listener instead of being loaded, each page start reports onShown, and
 * load errors on the main page report onDismissed.
 */
package app.brand;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.display.AppUtils;

public class CustomWebViewClient extends WebViewClient {
    public final AppWebView webView;

    public CustomWebViewClient(AppWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels the WebView's own load, so the listener decides whether and how
        // the URL opens.
        webView.listener.onUrlLoaded(view, url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (webView.isFirstLoad) {
            webView.currentUrl = url;
            webView.isFirstLoad = false;
        }
        webView.listener.onShown();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This overload handles API levels below 23; comparing failingUrl with the current URL
        // limits dismissal to errors on the page being shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (AppUtils.isStringEqual(failingUrl, webView.getUrl())) {
                webView.listener.onDismissed();
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors from subresources are ignored.
        if (request.isForMainFrame()) {
            webView.listener.onDismissed();
        }
    }
}
