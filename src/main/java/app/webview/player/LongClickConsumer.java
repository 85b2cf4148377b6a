/*
 * Returns true for every long click, consuming it; the constructor ignores its web view.
 */
package app.webview.player;

import android.view.View;

public class LongClickConsumer implements View.OnLongClickListener {
    public LongClickConsumer(YouTubeWebView webView) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
