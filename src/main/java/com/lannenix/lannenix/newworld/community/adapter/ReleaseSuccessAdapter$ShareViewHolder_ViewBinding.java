/*
 * Connects the share card of the success list: it stores the background view, the score container
 * and the score list on the holder. It also sends debounced taps on ll_view and ll_share to the
 * holder's two click handlers. Those two clickable views are kept only in this binding, so unbind
 * can remove their listeners.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseSuccessAdapter$ShareViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSuccessAdapter.ShareViewHolder target;

	public View viewLlView;

	public View viewLlShare;

	public ReleaseSuccessAdapter$ShareViewHolder_ViewBinding(final ReleaseSuccessAdapter.ShareViewHolder target, View source)
	{
		this.target = target;

		View view;
		target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
		target.llScore = Utils.castView(Utils.findRequiredView(source, R.id.ll_score, "field 'llScore'"), R.id.ll_score, "field 'llScore'",
				LinearLayout.class);
		target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
		// The description names only the method because no holder field receives this view.
		view = Utils.findRequiredView(source, R.id.ll_view, "method 'onLlViewClicked'");
		viewLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onLlViewClicked();
			}
		});
		
		view = Utils.findRequiredView(source, R.id.ll_share, "method 'onLlShareClicked'");
		viewLlShare = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onLlShareClicked();
			}
		});
		
	}

	@Override
	public void unbind()
	{
		ReleaseSuccessAdapter.ShareViewHolder target = this.target;
		// A second unbind throws, because target was nulled by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vBg = null;
		target.llScore = null;
		target.rv = null;

		// Both click listeners are removed so the views stop referencing the holder.
		viewLlView.setOnClickListener(null);
		viewLlView = null;
		viewLlShare.setOnClickListener(null);
		viewLlShare = null;

	}
}
