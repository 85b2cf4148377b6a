/*
 * Native player screen for one video whose address and title come from the "VideoUrl" and
 * "VideoTitle" intent extras. onCreate binds the player view, sets it up and starts playback at
 * once. Back presses, pauses and teardown go to the player library's static helpers. finish
 * broadcasts a VideoWindowFinishMessageEvent so other screens learn that the player closed.
 */
package com.lannenix.lannenix.activity;

import android.os.Bundle;

import app.activity.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.VideoWindowFinishMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayAcy extends BaseActivity
{

	//===============================================正常成员=================================================================

	public String videoUrl;

	public String videoTitle;

	//控件
	@BindView(R.id.jzvp_videoPlayAcy)
	public JZVideoPlayerStandard jzvp;

	//===============================================system=================================================================

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);


		setContentView(R.layout.acy_video_play);
		// Binding must follow setContentView and come before any use of jzvp, which it fills
		// through VideoPlayAcy_ViewBinding.
		ButterKnife.bind(this, getWindow().getDecorView());
		videoUrl = getIntent().getStringExtra("VideoUrl");
		videoTitle = getIntent().getStringExtra("VideoTitle");


		// A missing title becomes an empty string so setUp always receives non-null text.
		if (videoTitle == null)
		{
			videoTitle = "";
		}
		JZVideoPlayer.SAVE_PROGRESS = false;//首次播放视频不从上次的保存位置播放
		jzvp.setUp(videoUrl
			, JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoTitle);
		jzvp.titleTextView.setTextSize(14);
		jzvp.startVideo();
	}

	@Override
	public void onBackPressed()
	{
		// The player library gets the press first; only when it reports the press unhandled does
		// the activity close through finish.
		if (JZVideoPlayer.backPress())
		{
			return;
		}
		finish();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		JZVideoPlayer.goOnPlayOnPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		JZVideoPlayer.releaseAllVideos();
	}

	//===============================================UI相关方法=================================================================

	@Override
	public void finish()
	{
		//发送退出了播放界面的eventbus
		EventBus.getDefault().post(new VideoWindowFinishMessageEvent());

		super.finish();
	}

}
