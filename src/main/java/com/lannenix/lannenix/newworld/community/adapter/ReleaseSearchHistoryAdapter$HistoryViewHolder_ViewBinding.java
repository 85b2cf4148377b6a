package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import f.b.b_2;
import f.b.c_2;

/**
 * Binds tvText on HistoryViewHolder and sends clicks on it to onViewClicked.
 */
public class ReleaseSearchHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSearchHistoryAdapter.HistoryViewHolder target;

	public View viewTvText;

	public ReleaseSearchHistoryAdapter$HistoryViewHolder_ViewBinding(final ReleaseSearchHistoryAdapter.HistoryViewHolder target, View source)
	{
		this.target = target;

		View view;
		view = c_2.c(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
		target.tvText = c_2.b(view, R.id.tv_text, "field 'tvText'", TextView.class);
		// Held so unbind can detach the click listener from the same view.
		viewTvText = view;
		view.setOnClickListener(new b_2()
		{
			@Override
			public void a(View v)
			{
				target.onViewClicked();
			}
		});
		
	}

	@Override
	public void unbind()
	{
		ReleaseSearchHistoryAdapter.HistoryViewHolder target = this.target;
		// Unbind may run once; a second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvText = null;

		viewTvText.setOnClickListener(null);
		viewTvText = null;

	}
}
