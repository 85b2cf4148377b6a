/*
 * Binds the player view of the video layout into VideoPlayAcy.jzvp and clears that field on
 * unbind.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.lannenix.lannenix.R;

public class VideoPlayAcy_ViewBinding implements Unbinder
{
	public VideoPlayAcy target;


	public VideoPlayAcy_ViewBinding(VideoPlayAcy target, View source)
	{
		this.target = target;


		// Throws, naming the quoted field, if the layout lacks this id or the view is not a
		// JZVideoPlayerStandard.
		target.jzvp = Utils.castView(Utils.findRequiredView(source, R.id.jzvp_videoPlayAcy, "field 'jzvp'"), R.id.jzvp_videoPlayAcy, "field 'jzvp'", JZVideoPlayerStandard.class);
	}

	@Override
	public void unbind()
	{
		VideoPlayAcy target = this.target;
		// Unbinding twice is rejected.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.jzvp = null;

	}
}
