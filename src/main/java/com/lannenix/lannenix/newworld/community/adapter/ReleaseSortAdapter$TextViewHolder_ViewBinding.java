/*
 * Attaches the tv_text view of a text row to the holder, throwing IllegalStateException at
 * construction if the layout lacks it or it is not a TextView; unbind clears the field and throws
 * on a second call.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ReleaseSortAdapter$TextViewHolder_ViewBinding implements Unbinder
{
	public ReleaseSortAdapter.TextViewHolder target;

	public ReleaseSortAdapter$TextViewHolder_ViewBinding(ReleaseSortAdapter.TextViewHolder target, View source)
	{
		this.target = target;

		target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ReleaseSortAdapter.TextViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvText = null;

	}
}
