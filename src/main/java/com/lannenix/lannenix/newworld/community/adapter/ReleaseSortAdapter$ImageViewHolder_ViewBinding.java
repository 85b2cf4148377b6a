/*
 * Finds the sdv_image drawee view in an image row and stores it on the holder, throwing
 * IllegalStateException if it is missing or of another type; unbind nulls it and throws if called
 * again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ReleaseSortAdapter$ImageViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSortAdapter.ImageViewHolder target;

	public ReleaseSortAdapter$ImageViewHolder_ViewBinding(ReleaseSortAdapter.ImageViewHolder target, View source)
	{
		this.target = target;

		target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'",
				SimpleDraweeView.class);
	}

	@Override
	public void unbind()
	{
		ReleaseSortAdapter.ImageViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sdvImage = null;

	}
}
