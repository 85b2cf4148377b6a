/*
 * Binds one product row's views to its ViewHolder with Butterknife. The constructor finds the
 * image, title, count and price views in the row and stores them in the holder. It also sends taps
 * anywhere on the root layout to onRlRootClicked. unbind clears those fields and the root's
 * listener once, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class CommunityProductAdapter$ViewHolder_ViewBinding implements Unbinder {
	public CommunityProductAdapter.ViewHolder target;

	/**
	 * The root layout is bound only for its click, so this reference exists just to let unbind
	 * remove the listener.
	 */
	public View rlRootView;

	public CommunityProductAdapter$ViewHolder_ViewBinding(final CommunityProductAdapter.ViewHolder target, View source) {
		this.target = target;

		View view;
		target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
		target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
		target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
		// The description names only the method because the root has no holder field.
		view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
		rlRootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onRlRootClicked();
			}
		});
	}

	@Override
	public void unbind() {
		CommunityProductAdapter.ViewHolder target = this.target;
		// Guards against a double unbind, which would otherwise hit null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sdvImage = null;
		target.tvTitle = null;
		target.tvCount = null;
		target.tvPrice = null;

		rlRootView.setOnClickListener(null);
		rlRootView = null;
	}
}
