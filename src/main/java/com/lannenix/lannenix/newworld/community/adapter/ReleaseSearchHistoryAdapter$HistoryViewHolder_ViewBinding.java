/*
 * Binds the history row's text view onto its holder and sends debounced taps on it to the holder's
 * onViewClicked; unbind reverses both and may run only once.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseSearchHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSearchHistoryAdapter.HistoryViewHolder target;

	public View viewTvText;

	public ReleaseSearchHistoryAdapter$HistoryViewHolder_ViewBinding(final ReleaseSearchHistoryAdapter.HistoryViewHolder target, View source)
	{
		this.target = target;

		View view;
		// Throws an IllegalStateException naming the field and method if the layout has no
		// tv_text, so a broken layout fails when the holder is created.
		view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
		target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
		viewTvText = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked();
			}
		});
		
	}

	@Override
	public void unbind()
	{
		ReleaseSearchHistoryAdapter.HistoryViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvText = null;

		// Removing the listener first stops the view from keeping a reference to the holder.
		viewTvText.setOnClickListener(null);
		viewTvText = null;

	}
}
