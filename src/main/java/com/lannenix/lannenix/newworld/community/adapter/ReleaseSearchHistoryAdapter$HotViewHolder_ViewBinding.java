/*
 * Looks up the hot-search tag layout in the inflated row and stores it on the holder, throwing at
 * construction if the id is missing or the view is not a TagFlowLayout; unbind clears it.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class ReleaseSearchHistoryAdapter$HotViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSearchHistoryAdapter.HotViewHolder target;

	public ReleaseSearchHistoryAdapter$HotViewHolder_ViewBinding(ReleaseSearchHistoryAdapter.HotViewHolder target, View source)
	{
		this.target = target;

		target.tflSearchHot = Utils.castView(Utils.findRequiredView(source, R.id.tfl_search_hot, "field 'tflSearchHot'"), R.id.tfl_search_hot,
				"field 'tflSearchHot'", TagFlowLayout.class);
	}

	@Override
	public void unbind()
	{
		ReleaseSearchHistoryAdapter.HotViewHolder target = this.target;
		// Because target was nulled by the first call, a second unbind always throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tflSearchHot = null;

	}
}
