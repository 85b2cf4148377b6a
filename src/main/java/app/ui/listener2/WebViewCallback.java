/*
 * Web-view callbacks for dismissal, display, status changes and URL loading. onUrlLoaded does
 * nothing unless overridden.
 */
package app.ui.listener2;

import android.webkit.WebView;

public class WebViewCallback {

    public void onDismissed(){
        throw null;
    }

    public void onShown(){
        throw null;
    }

    public void onUrlLoaded(WebView view, String url) {

    }

    public void onStatusChanged(int status) {
        throw null;
    }
}
