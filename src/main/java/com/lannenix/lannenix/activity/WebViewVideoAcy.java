/*
 * Plays one online video inside a web page instead of a native player. onCreate takes a video ID
 * from the "VideoUrl" extra, fills a raw HTML template with it and fixed player options, and loads
 * the page into a YouTubeWebView. It then posts a handler message that places the web view in the
 * layout container and records it in webViews, which onPause and onDestroy walk to pause or
 * release players. The chrome client moves the page's fullscreen view onto the window's decor view
 * in landscape, then restores the saved UI flags and orientation. Every call to finish posts a
 * VideoWindowFinishMessageEvent.
 */
package com.lannenix.lannenix.activity;

import app.activity.base.BaseActivity;
import app.webview.player.LongClickConsumer;
import app.webview.player.YouTubeWebView;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.VideoWindowFinishMessageEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebViewVideoAcy extends BaseActivity
{

	//===============================================正常成员=================================================================

	public View customView;
	/**
	 * Inflated on first request by getVideoLoadingProgressView and reused for every later request.
	 */
	public View loadingView;
	/**
	 * Set while the page's fullscreen view is shown. onBackPressed needs both this and customView
	 * to treat a back press as leaving fullscreen.
	 */
	public WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * UI flags and requested orientation saved when fullscreen starts, restored when it ends.
	 */
	public int savedSystemUiVisibility;
	public int savedOrientation;

	public boolean videoReady;
	public View detailBackView;

	/**
	 * Together with pageLoaded and videoReady, this gates touches in dispatchTouchEvent until the
	 * first touch is let through.
	 */
	public boolean firstTouchPending = true;

	public boolean pageLoaded;

	//===============================================system=================================================================

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.acy_webview_video);
		String videoUrl = getIntent().getStringExtra("VideoUrl");

		// An empty or null URL skips parsing and leaves the ID empty, so the template still loads,
		// only without a video.
		boolean empty = TextUtils.isEmpty(videoUrl);
		String html = "";
		String videoId;
		if (empty)
		{
			Log.i("Jordan", "videoUrl is null");
			videoId = "";
		}
		else
		{
			// the ID follows "?v=", "embed/" or "youtu.be/"
			int startIndex = videoUrl.indexOf("?v=");
			int prefixLength;
			// A match at index 0 also counts as not found, so the next pattern is tried. For
			// "a/youtu.be/xyz?t=1", neither "?v=" nor "embed/" occurs and "youtu.be/" is found at
			// 2. The ID then starts at 11 and ends at the "?" at 14, giving xyz.
			if (startIndex <= 0)
			{
				startIndex = videoUrl.indexOf("embed/");
				prefixLength = 6;
			}
			else
			{
				prefixLength = 3;
			}
			if (startIndex <= 0)
			{
				startIndex = videoUrl.indexOf("youtu.be/");
				prefixLength = 9;
			}
			Log.i("Jordan", "startIndex==" + startIndex);
			if (startIndex != -1)
			{
				int idStart = startIndex + prefixLength;
				int endIndex;
				// The "?v=" form ends its ID at the first "&" in the whole URL, and the other
				// forms at the first "?". With no such mark the ID runs to the end. For
				// "w?v=abc&t=5" the ID spans 4 to 7, giving abc.
				if (prefixLength == 3)
				{
					endIndex = videoUrl.indexOf("&");
				}
				else
				{
					endIndex = videoUrl.indexOf("?");
				}
				if (endIndex == -1)
				{
					endIndex = videoUrl.length();
				}
				Log.i("Jordan", "startIndex::" + idStart + "   end==" + endIndex);
				// When the end mark comes before the ID start, for example an earlier "&", the ID
				// stays empty instead of calling substring with a reversed range.
				if (idStart < endIndex)
				{
					videoId = videoUrl.substring(idStart, endIndex);
				}
				else
				{
					videoId = "";
				}
			}
			else
			{
				Log.i("Jordan", "不能解析视频的ID");
				videoId = "";
			}
		}
		Log.i("Jordan", "视频的ID是==" + videoId);

		// The web view is built in code rather than taken from the layout; it joins the screen
		// only when playerHandler handles HANDLER_NEXT_VIDEO.
		videoWebView = new YouTubeWebView(this);
		PlayerHolder playerListener = new PlayerHolder(videoWebView);
		WebChromeClient chromeClient = this.chromeClient;
		WebSettings settings = videoWebView.getSettings();
		// JavaScript must be on both for the player page and for the bridge registered below.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);
		if (chromeClient != null)
		{
			videoWebView.setWebChromeClient(chromeClient);
		}
		videoWebView.playerState = YouTubeWebView.PlayerState.UNSTARTED;
		videoWebView.listener = playerListener;
		videoWebView.setLayerType(View.LAYER_TYPE_NONE, null);
		videoWebView.measure(0, 0);
		// Scripts in the loaded page reach videoWebView.jsBridge under this name.
		videoWebView.addJavascriptInterface(videoWebView.jsBridge, "QualsonInterface");
		try
		{
			// player page template, its placeholders are filled with the video ID and player options
			InputStream stream = videoWebView.getResources().openRawResource(R.raw.players);
			// The template is read line by line with newlines restored, then each bracketed
			// placeholder is replaced; the ID is URL-encoded before it is inserted.
			if (stream != null)
			{
				InputStreamReader reader = new InputStreamReader(stream, "utf-8");
				BufferedReader bufferedReader = new BufferedReader(reader);
				StringBuilder builder = new StringBuilder("");
				while (true)
				{
					String line = bufferedReader.readLine();
					if (line == null)
					{
						break;
					}
					builder.append(line + "\n");
				}
				stream.close();
				html = builder.toString()
					.replace("[VIDEO_ID]", URLEncoder.encode(videoId, "utf-8"))
					.replace("[BG_COLOR]", videoWebView.backgroundColor)
					.replace("[AUTO_PLAY]", String.valueOf(1))
					.replace("[AUTO_HIDE]", String.valueOf(2))
					.replace("[REL]", String.valueOf(0))
					.replace("[SHOW_INFO]", String.valueOf(1))
					.replace("[ENABLE_JS_API]", String.valueOf(0))
					.replace("[DISABLE_KB]", String.valueOf(1))
					.replace("[CC_LANG_PREF]", "en")
					.replace("[CONTROLS]", String.valueOf(1))
					.replace("[FS]", String.valueOf(1));
			}
		}
		catch (Exception e)
		{
			// Any read or encoding failure is only printed, which leaves html empty, so an empty
			// page is loaded below.
			e.printStackTrace();
		}
		// The base URL gives the inline page the video site's origin, which its scripts and
		// embedded player then run under.
		videoWebView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
		videoWebView.setLongClickable(true);
		videoWebView.setOnLongClickListener(new LongClickConsumer(videoWebView));
		// Remote debugging of web content is switched on only when the app is built debuggable.
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

		detailBackView = findViewById(R.id.detail_video_back);

		findViewById(R.id.iv_close_youToBePlayerLayout).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
		});


		// The list is created once here; the handler appends to it, and onPause and onDestroy
		// iterate it.
		if (webViews == null)
		{
			webViews = new ArrayList<>();
		}

		playerContainer = (LinearLayout) findViewById(R.id.ll_player_container);
		// Posting the message defers adding the web view until the main looper handles it, which
		// is after playerContainer has been set just above.
		playerHandler.sendEmptyMessage(HANDLER_NEXT_VIDEO);
	}

	@Override
	public void onBackPressed()
	{
		Log.i("Jordan", "进入onBackPressed方法");
		// While fullscreen, the back press only leaves fullscreen and does not reach super.onBackPressed.
		if ((customView != null) && (customViewCallback != null))
		{
			chromeClient.onHideCustomView();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onPause()
	{

		// Only players reported as playing or buffering get a script call; players in any other
		// state are left alone.
		if (webViews != null)
		{
			for (YouTubeWebView webView : webViews)
			{
				if (webView.getPlayerState() == YouTubeWebView.PlayerState.PLAYING)
				{
					Log.d("Jordan", "pause");
					webView.loadUrl("javascript:onVideoPause()");
				}
				else if (webView.getPlayerState() == YouTubeWebView.PlayerState.BUFFERING)
				{
					Log.d("Jordan", "stop");
					webView.loadUrl("javascript:onVideoStop()");
				}
			}
		}
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (webViews != null)
		{
			for (YouTubeWebView watch : webViews)
			{
				if (watch != null)
				{
					watch.release();
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Touches pass normally once the first one has gone through, and also while the page has
		// not loaded yet.
		if (!firstTouchPending || !pageLoaded) return super.dispatchTouchEvent(ev);
		// After the page loads but before videoReady, touches are swallowed. The first touch after
		// that clears firstTouchPending, so later touches skip these checks.
		if (!videoReady) return false;
		firstTouchPending = false;
		return super.dispatchTouchEvent(ev);
	}

	//===============================================接口回调=================================================================

	public WebChromeClient chromeClient = new WebChromeClient()
	{

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		{
			Log.i("test", "onShowCustomView");

			// A request that arrives while a fullscreen view is already showing ends the current
			// fullscreen instead of showing the new view.
			if (customView != null)
			{
				//如果当前已经存在全屏了，则回收
				onHideCustomView();
				return;
			}
			customView = view;

			// Saved before the flags and orientation change below, so onHideCustomView can restore
			// them.
			savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			savedOrientation = getRequestedOrientation();
			Log.i("Jordan", "原来的屏幕方向是" + savedOrientation);
			customViewCallback = callback;

			((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			if (detailBackView != null)
				detailBackView.setVisibility(View.VISIBLE);
			getWindow().getDecorView().
				setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);//设置全屏的相关属性，实现全屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏

		}

		/**
		 * 切视频loading图
		 *
		 * @return View
		 */
		@Override
		public View getVideoLoadingProgressView()
		{
			if (loadingView == null)
			{
				LayoutInflater inflater = LayoutInflater.from(WebViewVideoAcy.this);
				loadingView = inflater.inflate(R.layout.video_layout_loading, null);
			}
			return loadingView;
		}

		@Override
		public void onHideCustomView()
		{
			((FrameLayout) getWindow().getDecorView()).removeView(customView);//移除播放控件
			customView = null;
			if (detailBackView != null)
				detailBackView.setVisibility(View.GONE);
			getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);//恢复直接的状态
			setRequestedOrientation(savedOrientation);//恢复直接的方向

			// The callback is cleared after use, so a repeated hide does not notify the web view a
			// second time.
			if (customViewCallback != null)
			{
				//通知WebView回去掉全屏
				customViewCallback.onCustomViewHidden();
				customViewCallback = null;
			}
		}
	};

	/**
	 * Set as the web view's player listener in onCreate; it holds that player and the enclosing
	 * activity.
	 */
	public class PlayerHolder implements YouTubeWebView.PlayerListener
	{

		public final WebViewVideoAcy activity = WebViewVideoAcy.this;
		public YouTubeWebView player;

		public PlayerHolder(YouTubeWebView player)
		{
			this.player = player;
		}
	}


	//===============================================UI相关方法=================================================================

	private static final int HANDLER_NEXT_VIDEO = 291;
	public Handler playerHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Replaces whatever the container holds with videoWebView, stretched to fill it, and
			// records it in webViews. Handling the message twice would add the same web view to
			// the list again.
			if (msg.what == HANDLER_NEXT_VIDEO)
			{
				playerContainer.removeAllViews();
				playerContainer.addView(videoWebView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				webViews.add(videoWebView);
			}
		}
	};
	/**
	 * 播放webview
	 */
	public YouTubeWebView videoWebView;
	/**
	 * 多个webview集合
	 */
	public List<YouTubeWebView> webViews;
	/**
	 * 多个webView的存放容器
	 */
	public LinearLayout playerContainer;

	@Override
	public void finish()
	{
		//发送退出了播放界面的eventbus
		EventBus.getDefault().post(new VideoWindowFinishMessageEvent());
		super.finish();
	}
}
