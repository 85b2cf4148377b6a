/*
 * Hosts a web video player in a WebView and relays its JavaScript callbacks to a
 * WebViewVideoAcy.PlayerHolder listener. JsBridge methods, marked for JavaScript calls, turn state
 * strings into PlayerState and route them through setPlayerState, which sets flags on the holder's
 * activity and stops other playing or paused views in its list; onReady posts message 291 to the
 * activity's handler. PlayerWebViewClient sends every navigation to an external view intent
 * instead of loading it. release() detaches the view, drops the listener, clears cache and history
 * and nulls a static platform field reached by reflection.
 */
package app.webview.player;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannenix.lannenix.activity.WebViewVideoAcy;

import app.display.AppUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Objects;

public class YouTubeWebView extends WebView {

    public interface PlayerListener {
    }

    public static Field browserConfigField;
    public JsBridge jsBridge = new JsBridge();
    public VideoStateTracker stateTracker = new VideoStateTracker();

    public PlayerListener listener;
    public String backgroundColor = "#000000";
    /**
     * Starts as UNSTARTED; within this class it changes only through setPlayerState.
     */
    public PlayerState playerState = PlayerState.UNSTARTED;

    public enum PlayerState {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE
    }

    // Static callback reference that release() clears.
    static {
        // When BrowserFrame or its field is absent on the running platform the lookup throws, the
        // catch leaves browserConfigField null, and release() then skips the reset.
        try {
            browserConfigField = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            browserConfigField.setAccessible(true);
        } catch (Exception e) {
            // ignored
        }
    }

    public YouTubeWebView(Context context) {
        super(context);

        // The context must be an Activity, else the cast throws ClassCastException.
        final Activity activity = (Activity) context;
        setWebViewClient(new PlayerWebViewClient(activity));
    }

    public void release() {
        onDetachedFromWindow();
        listener = null;
        clearCache(true);
        this.clearHistory();
        try {
            if (browserConfigField != null) {
                // For a static field the first argument is ignored and the second, null, is the
                // new value. Any reflection failure here is rethrown as an unchecked exception.
                browserConfigField.set(null, null);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void setPlayerState(YouTubeWebView webView, PlayerState state) {
        // The listener must be a PlayerHolder, else the cast throws. BUFFERING marks the page
        // loaded and PLAYING marks the video ready on the holder's activity; neither flag is reset
        // here.
        if (webView.listener != null) {
            WebViewVideoAcy.PlayerHolder stateResult = (WebViewVideoAcy.PlayerHolder) webView.listener;
            PlayerState playing = PlayerState.PLAYING;
            PlayerState buffering = PlayerState.BUFFERING;
            String test = "test";
            Log.i(test, "state:" + state);
            if (state == buffering) {
                stateResult.activity.pageLoaded = true;
            }
            if (state == playing) {
                stateResult.activity.videoReady = true;
            }
            // Stop every other video that is playing or paused.
            if (state == playing && stateResult.player != null) {
                if (stateResult.activity.webViews != null) {
                    for (YouTubeWebView webView1 : stateResult.activity.webViews) {
                        // Skips the holder's player rather than the webView argument, and reads
                        // the other views' stored states.
                        if (webView1 != null && webView1 != stateResult.player) {
                            if (webView1.getPlayerState() == PlayerState.PLAYING || webView1.getPlayerState() == PlayerState.PAUSED) {
                                Log.d("Alex", "stop");
                                // The bridge calls this off the UI thread, where a WebView may not be used.
                                stateResult.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView1.loadUrl("javascript:onVideoStop()");
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        // Stored after the notification, and even with no listener, so during the loop this view
        // still reports its previous state.
        webView.playerState = state;
    }

    public class JsBridge {

        /**
         * logs, currentSeconds, duration and the API, quality, rate and error callbacks only log,
         * parse or cast-check the listener; none of them changes state.
         */
        @JavascriptInterface
        public void logs(String msg) {// for debug
            Log.d("Alex", "logs(" + msg + ")");
            if (listener != null) {
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void currentSeconds(String time) {
            if (listener != null) {
                // Non-numeric text makes parseDouble throw NumberFormatException.
                Double.parseDouble(time);
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void duration(String time) {
            if (listener != null) {
                Double.parseDouble(time);
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void onStateChange(String state) {
            Log.d("Alex", "onStateChange(" + state + ")");
            // current state: UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED
            if ("UNSTARTED".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.UNSTARTED);
            } else if ("ENDED".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.ENDED);
            } else if ("PLAYING".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.PLAYING);
            } else if ("PAUSED".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.PAUSED);
            } else if ("BUFFERING".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.BUFFERING);
            } else if ("CUED".equalsIgnoreCase(state)) {
                setPlayerState(YouTubeWebView.this, PlayerState.CUED);
            }
        }

        @JavascriptInterface
        public void onReady(String str) {
            Log.d("Alex", "onReady(" + str + ")");
            if (listener != null) {
                WebViewVideoAcy.PlayerHolder player = (WebViewVideoAcy.PlayerHolder) listener;
                Objects.requireNonNull(player);
                String test = "test";
                Log.i(test, "onReady");
                // Message 291 goes to the activity's playerHandler, so its handling runs on that
                // handler's looper thread.
                player.activity.playerHandler.sendEmptyMessage(291);
            }
        }

        @JavascriptInterface
        public void onApiChange(String str) {
            Log.d("Alex", "onApiChange(" + str + ")");
            if (listener != null) {
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void onPlaybackQualityChange(String str) {
            Log.d("Alex", "onPlaybackQualityChange(" + str + ")");
            if (listener != null) {
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void onPlaybackRateChange(String str) {
            Log.d("Alex", "onPlaybackRateChange(" + str + ")");
            if (listener != null) {
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

        @JavascriptInterface
        public void onError(String str) {
            Log.e("Alex", "onError(" + str + ")");
            if (listener != null) {
                Objects.requireNonNull((WebViewVideoAcy.PlayerHolder) listener);
            }
        }

    }

    public PlayerState getPlayerState() {
        Log.d("Alex", "getPlayerState");
        return playerState;
    }

    public class PlayerWebViewClient extends WebViewClient {
        /**
         * Held weakly so the client does not keep the activity reachable; once the reference is
         * cleared the redirect is skipped.
         */
        public WeakReference<Activity> activityRef;

        public PlayerWebViewClient(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("Alex", "onPageFinished()");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                final Activity activity = activityRef.get();
                if (activity != null) {
                    activity.startActivity(AppUtils.viewIntent(Uri.parse(url)));
                }
            } catch (RuntimeException e) {
                // avoid crash
            }
            // Returning true stops the WebView from loading any URL itself; launch failures such
            // as a missing handler activity are swallowed as RuntimeException.
            return true;
        }
    }

    public void setAutoPlayerHeight(Context context){
        // Sets the height to 0.5625 of the screen width, truncated: 1080 px gives 607. Layout
        // params must already exist, since getLayoutParams returns null before any are set.
        getLayoutParams().height = (int) (AppUtils.getScreenWidth(context) * 0.5625);
    }
}
