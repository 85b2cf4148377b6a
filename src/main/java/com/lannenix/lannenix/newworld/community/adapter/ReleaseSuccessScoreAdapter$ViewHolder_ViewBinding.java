/*
 * Looks up the title and score text views in a score row and stores them on the holder, throwing
 * IllegalStateException if either is missing or is not a TextView. Unbind nulls both, and a second
 * unbind throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ReleaseSuccessScoreAdapter$ViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSuccessScoreAdapter.ViewHolder target;

	public ReleaseSuccessScoreAdapter$ViewHolder_ViewBinding(ReleaseSuccessScoreAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'",
				TextView.class);
		target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'",
				TextView.class);
	}

	@Override
	public void unbind()
	{
		ReleaseSuccessScoreAdapter.ViewHolder target = this.target;
		// Copying target into a local first lets the fields be cleared after this.target is
		// nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvScore = null;

	}
}
