/*
 * Forwards page-load progress to the owning AppWebView's listener and answers file-chooser
 * requests by showing a photo-picker dialog on the view's activity.
 */
package app.brand;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

public class CustomWebChromeClient extends WebChromeClient {
    public final AppWebView webView;

    public CustomWebChromeClient(AppWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.listener.onStatusChanged(newProgress);
    }

    // Legacy file chooser callback, intentionally left empty
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback is kept on the view so the picked result can be delivered later; returning
        // true tells WebView the request is handled here, so that callback has to be invoked
        // eventually.
        this.webView.filePathCallback = filePathCallback;
        ChoosePhotoDialogFragment
                .newInstance(1, null,960,0)
                .show(this.webView.activity.getSupportFragmentManager(),null);
        return true;
    }
}
