/*
 * Configures a JavaScript-enabled WebView and connects two client objects that report page events
 * to a WebViewCallback and read this view's public fields. The view client records the first
 * started URL in currentUrl, and the chrome client stores a file-chooser callback in
 * filePathCallback and uses activity to show a dialog. Both clients call the listener without a
 * null check, so setCommonWebViewListener must run before any page loads.
 */
package app.brand;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.display.AppUtils;
import app.ui.listener2.WebViewCallback;
import androidx.appcompat.app.AppCompatActivity;

public class AppWebView extends WebView {
    public AppCompatActivity activity;
    public WebViewCallback listener;
    public String currentUrl;
    /**
     * Cleared on the first onPageStarted, so currentUrl keeps only the first URL a load started
     * with.
     */
    public boolean isFirstLoad = true;
    public ValueCallback<Uri[]> filePathCallback;

    public AppWebView(Context context) {
        super(context, null);
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Exception ignored) {
        }

        //webview设置
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //自适应网页大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //是否支持缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        this.setWebViewClient(new CustomWebViewClient(this));
        this.setWebChromeClient(new CustomWebChromeClient(this));
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. The clients above
        // read this field only later, in their callbacks.
        activity = (AppCompatActivity) context;
    }

    public void setCommonWebViewListener(WebViewCallback listener) {
        this.listener = listener;
    }

    /**
     * Detaches the view from its parent before destroy, and catches any exception so teardown does
     * not pass an error to the caller.
     */
    public void destroyWebView() {
        try {
            this.stopLoading();
            this.clearHistory();
            this.clearCache(true);
            if (this.getParent() != null) {
                ((ViewGroup) this.getParent()).removeView(this);
            }
            this.removeAllViews();
            this.destroy();
        } catch (Exception ignored) {
        }
    }

    /**
     * Falls back to the first started URL when getUrl is blank.
     */
    public String getCurrentPageUrl() {
        if (AppUtils.isNotBlank(this.getUrl())) {
            return this.getUrl();
        }
        return currentUrl;
    }
}
