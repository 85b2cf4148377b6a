/*
 * Binds one notification row's views to its ViewHolder with Butterknife. The constructor finds the
 * avatar, name, time and content views under the row's root view, casts each to its widget type
 * and stores it in the holder. It also sends taps on the avatar and the name to the holder's click
 * methods. unbind undoes this once: it nulls the holder's fields and removes both listeners, and
 * calling it a second time throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class CommunityNotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which then uses the null as its sign that bindings were already
	 * cleared.
	 */
	public CommunityNotifyAdapter.ViewHolder target;

	/**
	 * Kept only so unbind can detach the avatar's click listener; tvNameView serves the name view
	 * the same way.
	 */
	public View sdvAvatarView;
	public View tvNameView;

	public CommunityNotifyAdapter$ViewHolder_ViewBinding(final CommunityNotifyAdapter.ViewHolder target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description if the row layout lacks the id, so the
		// layout must contain every bound view.
		view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
		target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
		sdvAvatarView = view;
		// The debouncing listener stops rapid repeated taps from calling onSdvAvatarClicked many
		// times over.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onSdvAvatarClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onTvNameClicked'");
		target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
		tvNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onTvNameClicked();
			}
		});
		// Time and content take no taps, so no view reference is kept for them.
		target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
	}

	@Override
	public void unbind() {
		CommunityNotifyAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sdvAvatar = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvContent = null;

		sdvAvatarView.setOnClickListener(null);
		sdvAvatarView = null;
		tvNameView.setOnClickListener(null);
		tvNameView = null;
	}
}
