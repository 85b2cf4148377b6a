/*
 * Has no members; each YouTubeWebView creates one instance.
 */
package app.webview.player;

public class VideoStateTracker {
}
