/*
 * Wires the section-title row: it stores the title text and the delete icon on the holder and
 * sends debounced taps on the icon to onIvDeleteClicked. Unbind nulls both fields, removes the
 * listener, and throws if run twice.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseSearchHistoryAdapter$TitleViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSearchHistoryAdapter.TitleViewHolder target;

	public View viewIvDelete;

	public ReleaseSearchHistoryAdapter$TitleViewHolder_ViewBinding(final ReleaseSearchHistoryAdapter.TitleViewHolder target, View source)
	{
		this.target = target;

		View view;
		target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'",
				TextView.class);
		// A single lookup serves as both the ivDelete field and the click source.
		view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
		target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
		viewIvDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onIvDeleteClicked();
			}
		});
		
	}

	@Override
	public void unbind()
	{
		ReleaseSearchHistoryAdapter.TitleViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivDelete = null;

		// The listener is removed before the reference is dropped, so the icon no longer points at
		// the holder after unbind.
		viewIvDelete.setOnClickListener(null);
		viewIvDelete = null;

	}
}
